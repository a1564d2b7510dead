/*
 * Handles the buttons of an alert shown over DocumentFragment: negative closes only the alert,
 * while positive dispatches CancelUpload, then dismisses the fragment and finally the alert.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import android.app.Dialog
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener

class BackPressCancelDialogListener (private val fragment: DocumentFragment) :
    AlertDialogButtonClickListener {
    override fun onNegativeButtonClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveButtonClick(dialog: Dialog) {
        fragment.viewModel.handleAction(DocFragmentAction.CancelUpload)
        fragment.dismiss()
        dialog.dismiss()

    }

}
