/*
 * Toggles the email help label in the right-to-forget OTP fragment between shown and gone on each
 * tap.
 */
package app.profile.ui.listeners

import android.view.View
import android.widget.TextView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.RightToForgetOtpFragment

class RightToForgetEmailHelpToggleListener(private val fragment: RightToForgetOtpFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Only GONE counts as hidden, so an INVISIBLE label falls to the else branch and becomes
        // GONE, and appears on the next tap. requireView throws if the fragment has no view.
        if (fragment.requireView()
                .findViewById<TextView>(R.id.emailCommLabelHelp).visibility == View.GONE
        ) {
            fragment.requireView().findViewById<TextView>(R.id.emailCommLabelHelp).visibility = View.VISIBLE
        } else
            fragment.requireView().findViewById<TextView>(R.id.emailCommLabelHelp).visibility = View.GONE
    }
}
