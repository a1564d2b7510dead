/*
 * Closes the gate pass dialog whenever the view it is attached to is clicked, ignoring which view
 * was clicked.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOGatePassFragment

/**
 * ClickListener that dismisses MIMOGatePassFragment.
 */
class GatePassCloseClickListener(private val fragment: MIMOGatePassFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
