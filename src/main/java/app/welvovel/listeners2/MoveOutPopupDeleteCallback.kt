/*
 * Handles the answers to the move-out delete confirmation dialog. Cancel only dismisses it. Delete
 * dismisses it and queues an analytics event on the business executor.
 */
package app.welvovel.listeners2

import app.startup.AnalyticsEventTask
import android.app.Dialog
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.welvovel.ui.fragment.MoveOutPopupFragment

class MoveOutPopupDeleteCallback(private val fragment: MoveOutPopupFragment): AlertDialogButtonClickListener {
    override fun onPositiveButtonClick(dialog: Dialog) {
        dialog.dismiss()
        onActionCalled("YES")
    }

    override fun onNegativeButtonClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Only "YES" queues the event. Any other value does nothing.
     */
    fun onActionCalled(where: String?) {
        when (where) {
            "YES" -> {
                val controller = AppController.getInstance()
                controller.businessExecutor.execute(AnalyticsEventTask(controller, "flat_settings", "mg_myFlatSettingsPage", "mg_deleted_flat"))
            }
        }
    }
}
