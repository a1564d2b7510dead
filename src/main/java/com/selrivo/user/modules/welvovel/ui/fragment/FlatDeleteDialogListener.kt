/*
 * Handles the two buttons of an alert for a MoveOutPopupFragment. Negative only closes the alert.
 * Positive closes the popup, sets occupancyPending, queues a FlatDeleteTask built from the
 * fragment's userId and records a "delete flat" metric.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import android.app.Dialog
import app.background.tasks2.FlatDeleteTask
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

class FlatDeleteDialogListener(private val fragment: MoveOutPopupFragment) :
    AlertDialogButtonClickListener {
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: Dialog) {
        fragment.dismiss()
        fragment.settingViewModel.occupancyPending.value = true
        fragment.settingViewModel.businessExecutor.execute(
            FlatDeleteTask(
                fragment.userId
            )
        )
        dialog?.dismiss()
        fragment.postCustomMetricEvent("delete flat",
            CommonUtility.buildActionStatusMap("done"))
    }
}
