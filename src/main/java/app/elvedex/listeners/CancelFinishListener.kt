/*
 * Finishes the host activity and dismisses the dialog when the dialog is cancelled.
 */
package app.elvedex.listeners

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

class CancelFinishListener(private val activity: FragmentActivity) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        activity.finish()
        di.dismiss()
    }
}
