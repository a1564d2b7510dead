/*
 * Makes a single call asking the home database controller to clear all carousel data, with no flat
 * or society filter.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Clears all stored carousel data. */
public final class ClearCarouselTask implements Runnable {
    public final DashboardManager manager;

    public ClearCarouselTask(DashboardManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.homeDbController.clearAllCarouselData();
    }
}
