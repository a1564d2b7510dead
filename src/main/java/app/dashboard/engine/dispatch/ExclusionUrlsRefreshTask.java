/*
 * Compares the current time with the expiry time stored in preferences and checks the stored
 * exclusion URLs; if either calls for it, it queues an ExclusionUrlsFetchTask on the manager's
 * business executor.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/**
 * Schedules a follow-up task once the stored exclusion URLs have expired or are empty.
 */
public final class ExclusionUrlsRefreshTask implements Runnable {
    public final DashboardManager dashboardManager;

    public ExclusionUrlsRefreshTask(final DashboardManager dashboardManager) {
        this.dashboardManager = dashboardManager;
    }


        @Override
        public void run() {
            ReadPref readPref = new ReadPref();
            long currentTimeStamp = System.currentTimeMillis();
            long exclusionUrlsExpiryTimeStamp;
            // A missing key yields -1, and a value stored under another type throws
            // ClassCastException, which is also mapped to -1; the current time is never below -1,
            // so either case forces a fetch.
            try {
                exclusionUrlsExpiryTimeStamp = readPref.prefs.getLong("EXCLUSION_URLS_EXPIRY", -1);
            } catch (ClassCastException e) {
                exclusionUrlsExpiryTimeStamp = -1;
            }
            if ((currentTimeStamp >= exclusionUrlsExpiryTimeStamp) || readPref.getExclusionUrls().isEmpty()) {
                dashboardManager.businessExecutor.execute(new app.dashboard.engine.dispatch.ExclusionUrlsFetchTask(dashboardManager));
            }
        }

}
