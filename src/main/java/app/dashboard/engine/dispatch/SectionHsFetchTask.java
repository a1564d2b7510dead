/*
 * Scheduled by CommerceSectionTask when no cached section exists or the cache is bypassed. It asks
 * the dashboard engine to load the section described by the request.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.SectionHSRequest;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Fetches section data when no usable cached copy exists. */
public final class SectionHsFetchTask implements Runnable {
    public final DashboardManager manager;
    public final SectionHSRequest request;

    public SectionHsFetchTask(DashboardManager manager, SectionHSRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        manager.dashboardEngine.loadHomeSection(request);
    }
}
