/*
 * Runnable that starts a visitor refresh on the DashboardManager singleton's businessExecutor: a
 * VisitorDataFetchTask is executed and a VisitorsDataRequestTask is scheduled on the same
 * executor.
 */
package app.async.tasks

import app.dashboard.engine.dispatch.VisitorsDataRequestTask
import app.dashboard.engine.dispatch.VisitorDataFetchTask
import com.selrivo.user.modules.dashboard.manager.DashboardManager

class VisitorsRefreshTask(
    private val userId: String,
    private val flatId: String
) : Runnable {
    override fun run() {
        val manager = DashboardManager.getInstance()
        // The argument order differs: the fetch task takes flatId before userId, the request task
        // userId before flatId.
        manager.businessExecutor.execute(VisitorDataFetchTask(manager, flatId, userId))
        manager.businessExecutor.schedule(VisitorsDataRequestTask(manager, userId, flatId))
    }
}
