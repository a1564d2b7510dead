/*
 * Dismisses the share gate pass fragment whenever its attached view is clicked. The clicked view
 * argument is not used.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.ui.fragment.MIMOShareGatePassFragment

/**
 * ClickListener that dismisses MIMOShareGatePassFragment.
 */
class ShareGatePassDismissClickListener(private val fragment: MIMOShareGatePassFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
