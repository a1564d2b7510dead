/*
 * When run, passes one home screen widget and its flat id to the home database controller for an
 * update. Nothing is posted to subscribers afterwards.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.HomeScreenWidget;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Updates the stored data of a home screen widget. */
public final class WidgetDataUpdateTask implements Runnable {
    public final DashboardManager manager;
    public final HomeScreenWidget widget;
    public final String flatId;

    public WidgetDataUpdateTask(DashboardManager manager, HomeScreenWidget widget, String flatId) {
        this.manager = manager;
        this.widget = widget;
        this.flatId = flatId;
    }

    @Override
    public void run() {
        manager.homeDbController.updateWidgetData(widget, flatId);
    }
}
