/*
 * Click handler for the cancel button, following the same path as the back key: an unchanged
 * document dismisses the fragment directly, while an edited one raises the confirm-cancel alert
 * wired to CancelUploadDialogListener.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import com.selrivo.user.modules.welvovel.ui.fragment.CancelUploadDialogListener

class CancelClickListener constructor(private val fragment: DocumentFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.isDocumentUnchanged()){
            fragment.dismiss()
        }else{
            fragment.showCustomAlertDialog(
                fragment.hostActivity,
                fragment.getString(R.string.confirm_cancel),
                fragment.getString(R.string.desc_on_back_press),
                "Go Back",
                "Cancel",
                CancelUploadDialogListener(fragment)
            )
        }
    }
}
