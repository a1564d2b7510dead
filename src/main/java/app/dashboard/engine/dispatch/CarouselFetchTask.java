/*
 * Holds the carousel request's inputs from construction and, when run, passes them to the
 * dashboard engine's loadCampaign along with the profile's user id. The user id is read at run
 * time, not when the task is built, and is null if the manager has no profile at that moment.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/**
 * Asks the dashboard engine for a carousel: the flat's own, the admin banners or the local
 * services banners. The answer arrives as ICarouselDataSuccessEngineEvent.
 */
public final class CarouselFetchTask implements Runnable {
    public final DashboardManager manager;
    public final boolean localServices;
    public final boolean isAdmin;
    public final String occupancyStatus;
    public final String societyType;
    public final String sourceName;
    public final String flatId;
    public final String sourceId;
    public final String societyId;

    public CarouselFetchTask(DashboardManager manager, boolean localServices, boolean isAdmin,
                             String occupancyStatus, String societyType, String sourceName,
                             String flatId, String sourceId, String societyId) {
        this.manager = manager;
        this.localServices = localServices;
        this.isAdmin = isAdmin;
        this.occupancyStatus = occupancyStatus;
        this.societyType = societyType;
        this.sourceName = sourceName;
        this.flatId = flatId;
        this.sourceId = sourceId;
        this.societyId = societyId;
    }

    @Override
    public void run() {
        // A missing profile is not an error here; the engine just gets a null user id.
        String userId = manager.userProfile != null ? manager.userProfile.getUserid() : null;
        // The argument order differs from the constructor's: sourceName and sourceId come before
        // userId and flatId, and occupancyStatus comes after flatId. A mismatched order would
        // shift values into the wrong parameters.
        manager.dashboardEngine.loadCampaign(localServices, isAdmin, sourceName, sourceId, userId,
                flatId, occupancyStatus, societyId);
    }
}
