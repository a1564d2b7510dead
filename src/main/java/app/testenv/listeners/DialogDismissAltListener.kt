/*
 * Closes the held dialog whenever the clicked view is tapped.
 */
package app.testenv.listeners

import android.app.Dialog
import android.view.View

class DialogDismissAltListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
