/*
 * Handles the message that comes back after the call feature is disabled. It hides the progress
 * layout, toasts the message, marks the flat as opted out and leaves the screen.
 */
package app.apartment.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.ui.FendeLiaDisableConfirmationFragment
import com.selrivo.user.utilities.CommonUtility

class FendeLiaDisableStatusObserver(
    private val disableConfirmationFragment: FendeLiaDisableConfirmationFragment,
) : Observer<String?> {
    override fun onChanged(s: String?) {
        // A null message leaves the progress layout visible and the flat unchanged.
        s?.let {
            disableConfirmationFragment.requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).setVisibility(View.GONE)
            CommonUtility.showGreenToast(s)
            // Only the local flat object is updated here, so anything reading it right away sees
            // the opted-out status.
            disableConfirmationFragment.flat.r2rCallStatus = SelriVoConstant.IntercomStatus.OPTED_OUT.toString()
            disableConfirmationFragment.popBackStackImmediate()
        }
    }
}
