package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/**
 * Fetches the unread chat and missed call counts of the flat named by the key.
 */
public final class UnreadChatCountLoadTask implements Runnable {
    public final DashboardManager dashboardManager;

    public final String key;

    public UnreadChatCountLoadTask(final DashboardManager dashboardManager, final String key) {
        this.dashboardManager = dashboardManager;
        this.key = key;
    }


        @Override
        public void run() {
            dashboardManager.dashboardEngine.loadUnreadChatCount(key);
        }

}
