/*
 * Dismisses the gate-pass share dialog when its close control is tapped, with no other cleanup.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOShareGatePassFragment

class ShareGatePassCloseClickListener(private val fragment: MIMOShareGatePassFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
