package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/**
 * Stores the home static data of a successful engine event, or clears the cached data when none came back.
 */
public final class HomeStaticDataStoreTask implements Runnable {
    public final DashboardManager dashboardManager;

    public final com.selrivo.user.modules.dashboard.events.IHomeStaticDataEngineSuccessEvent event;

    public HomeStaticDataStoreTask(final DashboardManager dashboardManager, final com.selrivo.user.modules.dashboard.events.IHomeStaticDataEngineSuccessEvent event) {
        this.dashboardManager = dashboardManager;
        this.event = event;
    }


        @Override
        public void run() {
            // A null payload clears the user's stored home data instead of keeping the previous
            // copy. Both branches use the event's user id.
            if (event.getStaticData() != null) {
                dashboardManager.homeDbController.storeHomeStaticData(event.getStaticData(), event.getUserId());
            } else {
                dashboardManager.homeDbController.clearStaticHomeData(event.getUserId());
            }
        }

}
