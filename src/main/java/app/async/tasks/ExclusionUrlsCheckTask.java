/*
 * Shared stateless task that queues an ExclusionUrlsRefreshTask for DashboardManager on its
 * business executor; the refresh itself runs later on that executor.
 */
package app.async.tasks;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

import app.dashboard.engine.dispatch.ExclusionUrlsRefreshTask;

public final class ExclusionUrlsCheckTask implements Runnable {

    public static final ExclusionUrlsCheckTask INSTANCE = new ExclusionUrlsCheckTask();

    @Override
    public final void run() {
        DashboardManager manager = DashboardManager.INSTANCE;

        manager.businessExecutor.execute(new ExclusionUrlsRefreshTask(manager));
    }
}
