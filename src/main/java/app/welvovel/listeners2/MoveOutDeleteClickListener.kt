/*
 * Starts the move-out deletion flow. A tap records a custom metric, shows a delete confirmation
 * dialog answered by MoveOutPopupDeleteCallback, and queues an analytics event on the business
 * executor.
 */
package app.welvovel.listeners2

import app.startup.AnalyticsEventTask
import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.ui.fragment.MoveOutPopupFragment
import com.selrivo.user.utilities.CommonUtility

class MoveOutDeleteClickListener(private val fragment: MoveOutPopupFragment): View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.postCustomMetricEvent(
            "move out delete",
            CommonUtility.buildMoveOutMap(
                "delete", "move out application", null)
        )
        fragment.showCustomAlertDialog(
            fragment.hostActivity,
            fragment.getString(R.string.dailog_title_delete_flat),
            fragment.getString(R.string.dialog_desc_delete_flat),
            "Delete",
            "Cancel",
            MoveOutPopupDeleteCallback(
                fragment
            )
        )
        // This event is queued on every tap, before the user answers the dialog.
        val controller = AppController.getInstance()
        controller.businessExecutor.execute(AnalyticsEventTask(controller, "flat_settings", "mg_myFlatSettingsPage", "mg_selected_delete_flat"))
    }
}
