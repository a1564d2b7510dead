package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import com.selrivo.user.modules.welvovel.ui.fragment.CancelConfirmListener

/**
 * Cancel button: leaves directly when nothing changed, otherwise asks for confirmation.
 */
class CancelClickListener constructor(private val fragment: DocumentFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Unchanged documents need no confirmation, so no dialog is shown.
        if (fragment.isDocumentUnchanged()){
            fragment.goBack()
        }else{
            fragment.showCustomAlertDialog(
                fragment.hostContext(),
                fragment.getString(R.string.confirm_cancel),
                fragment.getString(R.string.desc_on_back_press),
                "Go Back",
                "Cancel",
                CancelConfirmListener(fragment)
            )
        }
    }
}
