/*
 * Serves carousel content cache-first. It reads the stored copy for the chosen target, posts it to
 * subscribers at once, and then schedules a CarouselFetchTask on the business executor when the
 * copy is stale. With no stored copy, or when caching is off, it skips posting and only schedules
 * the fetch. The admin flag wins over the local services flag. Both banner kinds are looked up by
 * society id, while the flat carousel uses the flat id.
 */
package app.dashboard.engine.dispatch;

import android.text.TextUtils;

import com.selrivo.user.modules.dashboard.entity.CarouselData;
import com.selrivo.user.modules.dashboard.events.ICarouselDataManagerEvent;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Posts cached carousel data and fetches it again when missing, not usable or stale. */
public final class CarouselRefreshTask implements Runnable {
    public final DashboardManager manager;
    public final boolean isAdmin;
    public final String societyId;
    public final boolean localServices;
    public final String flatId;
    /**
     * Boxed, but unboxed by the cache check in run, so it must not be null.
     */
    public final Boolean useCache;
    public final String occupancyStatus;
    public final String societyType;
    public final String sourceName;
    public final String sourceId;

    public CarouselRefreshTask(DashboardManager manager,
                        boolean isAdmin,
                        String societyId,
                        boolean localServices,
                        String flatId,
                        Boolean useCache,
                        String occupancyStatus,
                        String societyType,
                        String sourceName,
                        String sourceId) {
        this.manager = manager;
        this.isAdmin = isAdmin;
        this.societyId = societyId;
        this.localServices = localServices;
        this.flatId = flatId;
        this.useCache = useCache;
        this.occupancyStatus = occupancyStatus;
        this.societyType = societyType;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        CarouselData carouselData;
        if(isAdmin){
            carouselData = manager.homeDbController.getAdminBanners(societyId);
        }
        else if (localServices){
            carouselData = manager.homeDbController.getLocalServicesBanners(societyId);
        } else {
            carouselData = manager.homeDbController.getCarouselDataByFlatId(flatId);
        }

        // A false useCache forces a fetch even when a stored copy exists, and no cached event is
        // posted in that case.
        if ((carouselData == null) || (!useCache)) {

            // Nothing is posted on this path, so subscribers get no cached event for the target.
            manager.businessExecutor.execute(new CarouselFetchTask(manager,
                    localServices,
                    isAdmin,
                    occupancyStatus,
                    societyType,
                    sourceName,
                    flatId,
                    sourceId,
                    societyId));

        } else {
            // Cached data is posted before any refresh is scheduled, so the stored copy can be
            // shown while the fetch runs.
            if(isAdmin){
                manager.eventbus.post(new ICarouselDataManagerEvent() {

                    @Override
                    public CarouselData getCarouselData() {
                        return carouselData ;
                    }

                    @Override
                    public byte getPriority() {
                        return PRIORITY_BANNER;
                    }

                    @Override
                    public boolean isAdmin() {
                        return true;
                    }
                });
            } else if (localServices){

                manager.eventbus.post(new ICarouselDataManagerEvent() {

                    @Override
                    public CarouselData getCarouselData() {
                        return carouselData ;
                    }

                    @Override
                    public byte getPriority() {
                        return PRIORITY_LOCAL_SERVICES_BANNER;
                    }

                    @Override
                    public boolean isLocalServices() {
                        return true;
                    }
                });
            } else {

                manager.eventbus.post(new ICarouselDataManagerEvent() {

                    @Override
                    public CarouselData getCarouselData() {
                        return carouselData ;
                    }

                    @Override
                    public byte getPriority() {
                        return PRIORITY_CAROUSEL;
                    }

                    @Override
                    public boolean isAdmin() {
                        return false;
                    }
                });
            }

            // expires_on holds seconds as a decimal string, and multiplying by 1000 gives
            // milliseconds. For example, "1500" becomes 1,500,000 ms, which is already past, so a
            // fetch is scheduled. A non-numeric value makes parseLong throw NumberFormatException.
            if (!TextUtils.isEmpty(carouselData.getExpires_on())) {
                long expiryTime = Long.parseLong(carouselData.getExpires_on()) * 1000;
                // An expiry equal to the current time is not yet treated as stale.
                if (expiryTime < System.currentTimeMillis()) {

                    manager.businessExecutor.execute(new CarouselFetchTask(manager,
                            localServices,
                            isAdmin,
                            occupancyStatus,
                            societyType,
                            sourceName,
                            flatId,
                            sourceId,
                            societyId));
                }
            } else {
                // A stored copy with no expiry is always fetched again after being posted.
                manager.businessExecutor.execute(new CarouselFetchTask(manager,
                        localServices,
                        isAdmin,
                        occupancyStatus,
                        societyType,
                        sourceName,
                        flatId,
                        sourceId,
                        societyId));
            }
        }
    }
}
