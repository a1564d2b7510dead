package app.async.tasks;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

import app.dashboard.engine.dispatch.UnreadChatCountLoadTask;

/**
 * Queues UnreadChatCountLoadTask for the given key on the dashboard business executor; the returned
 * Future is not kept.
 */
public final class DashboardQueryTask implements Runnable {

    public final String key;

    public DashboardQueryTask(String key) {
        this.key = key;
    }

    @Override
    public final void run() {
        DashboardManager manager = DashboardManager.INSTANCE;

        manager.businessExecutor.submit(new UnreadChatCountLoadTask(manager, key));
    }
}
