/*
 * Handles the back key for a dialog owned by a DocumentFragment. If the fragment reports its
 * document unchanged, the fragment is dismissed at once. Otherwise a confirm-cancel alert is
 * shown, and its buttons are handled by BackPressCancelDialogListener.
 */
package app.welvovel.listeners2

import android.content.DialogInterface
import android.view.KeyEvent
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment
import com.selrivo.user.modules.welvovel.ui.fragment.BackPressCancelDialogListener

class BackPressKeyListener(private val fragment: DocumentFragment) :DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface,
        keyCode: Int,
        keyEvent: KeyEvent
    ): Boolean {
        // Only the back key is handled here; every other key is left to the dialog.
        when(keyCode){
            KeyEvent.KEYCODE_BACK->{
                // Only ACTION_DOWN does anything, so one press cannot act twice; the matching
                // ACTION_UP skips this block and still reaches return true.
                if(keyEvent.action == KeyEvent.ACTION_DOWN){
                    if (fragment.isDocumentUnchanged()){
                        fragment.dismiss()
                    }else{
                        fragment.showCustomAlertDialog(
                            fragment.hostActivity,
                            fragment.getString(R.string.confirm_cancel),
                            fragment.getString(R.string.desc_on_back_press),
                            "Go Back",
                            "Cancel",
                            BackPressCancelDialogListener(fragment),
                        )
                        // When the alert is shown, the down event is reported as not consumed.
                        return false
                    }
                }
            }
            else -> return false
        }
        return true
    }
}
