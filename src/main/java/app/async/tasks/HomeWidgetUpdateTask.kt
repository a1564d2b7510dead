/*
 * Runnable that wraps the widget and optional flatId in a WidgetDataUpdateTask and queues it on
 * the DashboardManager singleton's businessExecutor, so the update runs there.
 */
package app.async.tasks

import app.dashboard.engine.dispatch.WidgetDataUpdateTask
import com.selrivo.user.modules.dashboard.entity.HomeScreenWidget
import com.selrivo.user.modules.dashboard.manager.DashboardManager

class HomeWidgetUpdateTask(
    private val widget: HomeScreenWidget,
    private val flatId: String?
) : Runnable {
    override fun run() {
        val manager = DashboardManager.getInstance()
        manager.businessExecutor.execute(WidgetDataUpdateTask(manager, widget, flatId))
    }
}
