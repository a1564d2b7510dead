/*
 * Hands one named event to the dashboard engine's handleEvent when run; the name is passed
 * unchecked, and DashboardManager.instance is read at run time.
 */
package app.background.tasks;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

public final class DashboardRefreshTask implements Runnable {
    public final String eventName;

    public DashboardRefreshTask(String eventName) {
        this.eventName = eventName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String eventName = this.eventName;
        DashboardManager.instance.engine.handleEvent(eventName);
    }
}
