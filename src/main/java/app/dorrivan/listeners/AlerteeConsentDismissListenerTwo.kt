package app.dorrivan.listeners

import android.view.View
import com.selrivo.user.modules.dorrivan.ui.AlerteeConsentDialogFragment

/**
 * Dismisses the dialog on every click; the clicked view is not used.
 */
class AlerteeConsentDismissListenerTwo(private val dialog: AlerteeConsentDialogFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
