/*
 * Handles the confirm-submit alert for DocumentFragment; the positive button may dispatch Submit,
 * then always dispatches CancelUpload, closes the alert and posts a metric event.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import android.app.Dialog
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

class ConfirmSubmitDialogListener (private val fragment: DocumentFragment) : AlertDialogButtonClickListener {

    override fun onNegativeButtonClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveButtonClick(dialog: Dialog) {
        // Submit goes out only when the view state and its data exist; flatId and societyId must
        // then be non-null, and a null type or name is sent as an empty string.
        if(fragment.viewModel.viewState.value != null && fragment.viewModel.viewState.value!!.data != null) {
            fragment.viewModel.handleAction(
                DocFragmentAction.Submit(
                    fragment.flatId!!,
                    fragment.societyId!!,
                    fragment.documentId,
                    fragment.viewModel.viewState.value!!.data!!.type ?: "",
                    fragment.moveInId,
                    fragment.viewModel.viewState.value!!.data!!.name ?: ""
                )
            )
        }
        fragment.viewModel.handleAction(DocFragmentAction.CancelUpload)
        dialog.dismiss()
        fragment.postCustomMetricEvent("delete flat", CommonUtility.buildActionStatusMap("done"))

    }

}
