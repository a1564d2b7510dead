/*
 * Same button handling as BackPressCancelDialogListener: negative closes only the alert, while
 * positive sends CancelUpload to the fragment's view model before dismissing the fragment and then
 * the alert.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import android.app.Dialog
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

class CancelUploadDialogListener(private val fragment: DocumentFragment) : AlertDialogButtonClickListener{
    override fun onNegativeButtonClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveButtonClick(dialog: Dialog) {
        fragment.viewModel.handleAction(DocFragmentAction.CancelUpload)
        fragment.dismiss()
        dialog.dismiss()
    }

}
