/*
 * Turns an admin navigation model into an activity launch. A model without a context is dropped.
 * Otherwise one `when` branch builds the intent and starts it from that context. The dashboard
 * branch tries three targets in a fixed order, so its result depends on which of the model's
 * fields are set. Models of any other type match no branch, and nothing opens.
 */
package app.admin

import android.content.Intent
import com.selrivo.user.common.navigation.model.AdminAddUserActionModel
import com.selrivo.user.common.navigation.model.AdminDashboardModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.UserApprovalModel
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin
import com.selrivo.user.modules.admin.ui.AdminManageUsersActivity
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.admin.ui.AdminSocietyListActivityKotlin

/**
 * Opens the admin screens for their navigation models (FeatureNavigation hands them here), with
 * the extra keys each screen reads.
 */
object AdminNavigator {

    /**
     * Static so Java callers can call AdminNavigator.open(model) directly rather than through
     * INSTANCE.
     */
    @JvmStatic
    fun open(model: NavigationModel) {
        // With no context there is nothing to start an activity from, so the call quietly does
        // nothing.
        val context = model.context ?: return
        when (model) {
            // The one society the admin runs, or the active flat's when asked; else the admin picks one.
            is AdminDashboardModel -> {
                val society = model.adminSociety
                // The active flat counts only when useActiveFlat is true; a non-null flat on its
                // own is not enough.
                val flat = model.activeFlat
                // The society wins when both are set. Example: adminSociety null, useActiveFlat
                // false and activeFlat set, so the society list opens, not the dashboard.
                context.startActivity(
                    if (society != null) dashboard(model, society.societyId, society.societyName, society.societyType)
                    else if (model.useActiveFlat && flat != null) dashboard(model, flat.societyid, flat.societyName, flat.societyType)
                    else Intent(context, AdminSocietyListActivityKotlin::class.java)
                )
            }
            is UserApprovalModel -> context.startActivity(
                Intent(context, AdminManageUsersActivity::class.java).putExtra("societyId", model.societyId)
            )
            is AdminAddUserActionModel -> context.startActivity(
                Intent(context, AdminResidentDetailsEditActivity::class.java).putExtra("societyId", model.societyId)
            )
        }
    }

    /**
     * A null id, name or type is still put and is read back as null by the dashboard.
     */
    private fun dashboard(model: NavigationModel, id: String?, name: String?, type: String?): Intent =
        Intent(model.context, AdminDashboardActivityKotlin::class.java)
            .putExtra("ARGS_SOCIETY_ID", id)
            .putExtra("ARGS_SOCIETY_NAME", name)
            .putExtra("ARGS_SOCIETY_TYPE", type)
}
