package app.async.tasks

import app.dashboard.engine.dispatch.WidgetDataRefreshTask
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
     * Only flat.occupantt is read from flat. WidgetDataRefreshTask takes flatId, enabled, name, userId
     * in that order, unlike this constructor.
     */
    override fun run() {
        val manager = DashboardManager.getInstance()
        manager.businessExecutor.execute(
            WidgetDataRefreshTask(
                manager,
                flatId, enabled, name, userId, flat.occupantt, deviceType, appVersion
            )
        )
    }
}
