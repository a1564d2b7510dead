/*
 * When the chooser dialog is cancelled, it dismisses the dialog and asks the fragment to cancel
 * its file chooser.
 */
package app.ui.callbacks

import android.content.DialogInterface
import com.selrivo.user.common.ui.CommonWebViewFragment

class DialogCancelListener(private val fragment: CommonWebViewFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.cancelFileChooser()
    }
}
