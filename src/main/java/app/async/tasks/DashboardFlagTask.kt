/*
 * Runnable that wraps userId and enabled in a HomeStaticRefreshTask and hands it to the
 * DashboardManager singleton's businessExecutor, so the refresh runs there rather than here.
 */
package app.async.tasks

import app.dashboard.engine.dispatch.HomeStaticRefreshTask
import com.selrivo.user.modules.dashboard.manager.DashboardManager

class DashboardFlagTask(
    private val userId: String,
    private val enabled: Boolean
) : Runnable {
    override fun run() {
        val manager = DashboardManager.getInstance()
        manager.businessExecutor.execute(HomeStaticRefreshTask(manager, userId, enabled))
    }
}
