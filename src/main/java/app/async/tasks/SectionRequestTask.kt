/*
 * Runnable that builds a SectionHSRequest for the flat, user and optional community, then queues a
 * CommerceSectionTask with it and enabled on the DashboardManager singleton's businessExecutor.
 */
package app.async.tasks

import app.dashboard.engine.dispatch.CommerceSectionTask
import com.selrivo.user.modules.dashboard.entity.SectionHSRequest
import com.selrivo.user.modules.dashboard.manager.DashboardManager

class SectionRequestTask(
    private val flatId: String,
    private val userId: String,
    private val communityId: String?,
    private val enabled: Boolean
) : Runnable {
    override fun run() {
        val manager = DashboardManager.getInstance()
        // The last argument is a fixed comma-separated list of three section names.
        val request = SectionHSRequest(
            flatId,
            userId,
            communityId,
            "PAYMENT,NEIGHBOURHOOD,STORES"
        )
        manager.businessExecutor.execute(CommerceSectionTask(manager, request, enabled))
    }
}
