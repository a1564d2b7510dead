/*
 * Handles the resend-OTP click on the right-to-forget screen by showing the progress overlay,
 * asking the view model to submit the erase request again and posting a metric event.
 */
package app.profile.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.RightToForgetOtpFragment
import com.selrivo.user.utilities.CommonUtility

/**
 * Listener for Resend OTP
 * @param fragment        instance of [RightToForgetOtpFragment]
 * */
class RightToForgetResendOtpListener(private val fragment: RightToForgetOtpFragment) : View.OnClickListener {
    override fun onClick(v: View?) = with(fragment) {
        // Show ProgressBar
        (requireView().findViewById<View>(R.id.progressBarLayout) as RelativeLayout).visibility = View.VISIBLE
        val userId = AppController.getInstance().userProfile?.userid
        // The request goes out only when both the user id and flatId are non-null; the metric is
        // posted in every case.
        userId?.let { uid ->
            flatId?.let {
                viewModel.submitEraseRequest(uid, it, "RightToForgetOtpFragment")
            }
        }
        postCustomMetricEvent(
            "flat settings",
            CommonUtility.buildActionCategoryMap("resend otp", "data privacy")
        )
    }
}
