/*
 * Saves a successful carousel fetch in the home database, then posts a manager event carrying what
 * the database now holds for the same target. The engine event picks one of three targets: admin
 * banners or local services banners, both keyed by society, or the flat's carousel. A payload with
 * no items is treated as empty, so stored data is cleared instead of written. The posted event's
 * priority and flags follow the same three-way choice, so subscribers can tell the sources apart.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.CarouselData;
import com.selrivo.user.modules.dashboard.events.ICarouselDataManagerEvent;
import com.selrivo.user.modules.dashboard.events.ICarouselDataSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/* stores or clears carousel data, then posts what is stored */
public final class CarouselDataStoreTask implements Runnable {
    public final DashboardManager manager;
    public final ICarouselDataSuccessEngineEvent engineEvent;

    public CarouselDataStoreTask(DashboardManager manager, ICarouselDataSuccessEngineEvent engineEvent) {
        this.manager = manager;
        this.engineEvent = engineEvent;
    }

    @Override
    public void run() {

        // Declared without a value and assigned exactly once on every path, which keeps it
        // effectively final so the anonymous events below can capture it.
        CarouselData carouselData;
        // Both the data and its item list must be non-null to store; a present object with a null
        // item list takes the clearing branch.
        if((engineEvent.getCarouselData()!=null)&&(engineEvent.getCarouselData().getItems() != null)) {

            if (engineEvent.isAdmin()) {

                manager.homeDbController.storeAdminBanners(engineEvent.getCarouselData(),
                        engineEvent.getFlatId(),
                        engineEvent.getSocietyId(),
                        engineEvent.getOccupancyStatus());

                // Read back by society id after storing, so the event carries the stored form
                // rather than the raw payload.
                carouselData = manager.homeDbController.getAdminBanners(engineEvent.getSocietyId());

            } else if (engineEvent.isLocalServices()) {

                manager.homeDbController.storeLocalServicesBanners(engineEvent.getCarouselData(),
                        engineEvent.getFlatId(),
                        engineEvent.getSocietyId(),
                        engineEvent.getOccupancyStatus());

                carouselData = manager.homeDbController.getLocalServicesBanners(engineEvent.getSocietyId());

            } else {

                manager.homeDbController.storeCarouselData(engineEvent.getCarouselData(),
                        engineEvent.getFlatId(),
                        engineEvent.getSocietyId(),
                        engineEvent.getOccupancyStatus());

                // The flat carousel is read back by flat id, unlike the two banner kinds.
                carouselData = manager.homeDbController.getCarouselDataByFlatId(engineEvent.getFlatId());
            }
        }else {

            // Clearing checks only for admin banners; a local services event with no data clears
            // the flat's carousel data by flat id.
            if(engineEvent.isAdmin()) {

                manager.homeDbController.clearAdminBannersOfSociety(engineEvent.getSocietyId());

            }else{

                manager.homeDbController.clearCarouselDataOfFlat(engineEvent.getFlatId());
            }
            carouselData = null;
        }

        // Posted on both the store and clear paths; after clearing, getCarouselData returns null.
        if (engineEvent.isAdmin()){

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

        } else if (engineEvent.isLocalServices()) {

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
    }
}
