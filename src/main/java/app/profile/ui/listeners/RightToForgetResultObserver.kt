/*
 * Handles the outcome of a right-to-forget request for RightToForgetOtpFragment. It hides the
 * progress layout, then either switches the screen to its result view or shows the error in a
 * toast.
 */
package app.profile.ui.listeners

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.RightToForgetOtpFragment
import com.selrivo.user.utilities.CommonUtility

class RightToForgetResultObserver(
    private val fragment: RightToForgetOtpFragment
) : Observer<NetworkResponseData> {

    override fun onChanged(t: NetworkResponseData) {
        // The progress layout is hidden for both outcomes, and every requireView call throws
        // IllegalStateException if the fragment's view no longer exists when a value arrives.
        fragment.requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).visibility =
            View.GONE
        if (t.success) {
            fragment.requireView().findViewById<LinearLayout>(R.id.titleLayout).visibility =
                View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.resultLayout).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<AppCompatImageView>(R.id.closeCL).visibility =
                View.GONE
            fragment.hideKeyboard()
            // The result layout stays on screen for 8000 ms before the fragment's dismissTask
            // runs.
            Handler().postDelayed(fragment.dismissTask, 8000)
        } else {
            CommonUtility.showCompleteToast(
                t.errorMessage
            )
        }
    }

}
