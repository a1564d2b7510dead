package app.async.tasks

import app.dashboard.engine.dispatch.WidgetTraceTask
import com.selrivo.user.modules.dashboard.manager.DashboardManager
import com.selrivo.user.modules.flats.entity.Flat

class OccupantSyncTask(
    private val name: String?,
    private val userId: String,
    private val flatId: String,
    private val flat: Flat,
    private val deviceType: String,
    private val appVersion: String,
    private val enabled: Boolean
) : Runnable {
    /**
     * Only flat.occupantt is read from flat. WidgetTraceTask takes flatId, enabled, name, userId
     * in that order, unlike this constructor.
     */
    override fun run() {
        val manager = DashboardManager.getInstance()
        manager.businessExecutor.execute(
            WidgetTraceTask(
                manager,
                flatId, enabled, name, userId, flat.occupantt, deviceType, appVersion
            )
        )
    }
}
