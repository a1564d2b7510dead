package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.AlerteeConsentDialogFragment

/**
 * Forwards every click to the dialog's F; the clicked view is not used.
 */
class AlerteeConsentDismissListener(private val dialog: AlerteeConsentDialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.F()
    }
}
