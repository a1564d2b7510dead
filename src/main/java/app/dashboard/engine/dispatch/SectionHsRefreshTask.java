/*
 * Scheduled by CommerceSectionTask after it posts a cached section that has no expiry. It asks the
 * dashboard engine to load the same section request again.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.SectionHSRequest;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Fetches section data when the cached copy has no expiry. */
public final class SectionHsRefreshTask implements Runnable {
    public final DashboardManager manager;
    public final SectionHSRequest request;

    public SectionHsRefreshTask(DashboardManager manager, SectionHSRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        manager.dashboardEngine.loadHomeSection(request);
    }
}
