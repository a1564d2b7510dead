/*
 * Observes network results for the right-to-forget OTP screen. It acts only on responses tagged
 * for that fragment, hides the progress layout and shows a toast when the call failed.
 */
package app.profile.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.RightToForgetOtpFragment
import com.selrivo.user.utilities.CommonUtility

class RightToForgetResponseObserver(private val fragment: RightToForgetOtpFragment) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The cast throws if t is null or is not a NetworkResponseData.
        val response = t as NetworkResponseData
        if ("RightToForgetOtpFragment" != response.tag) return

        fragment.requireView().findViewById<RelativeLayout>(R.id.progressBarLayout).visibility =
            View.GONE
        if (!response.success) {
            CommonUtility.showCompleteToast(response.errorMessage)
        }
    }

}
