/*
 * Handles the submit click on the right-to-forget OTP screen: reads the entered PIN and, if it has
 * exactly six characters, shows the progress overlay, queues an OtpVerifyTask on the view model's
 * business executor and posts a metric event.
 */
package app.profile.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import app.userprofile.tasks.OtpVerifyTask
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.PinEntryEditText
import com.selrivo.user.modules.userprofile.ui.RightToForgetOtpFragment
import com.selrivo.user.utilities.CommonUtility

class RightToForgetPinSubmitListener(private val fragment: RightToForgetOtpFragment) : View.OnClickListener {
    override fun onClick(v: View?) = with(fragment) {
        val pin = CommonUtility.getTrimmedText(requireView().findViewById<View>(R.id.pinEntryView) as PinEntryEditText?)
        // Any other length, including an empty field, leaves the screen unchanged and posts no
        // metric.
        if (pin.length == 6) {
            // Show ProgressBar
            (requireView().findViewById<View>(R.id.progressBarLayout) as RelativeLayout).visibility = View.VISIBLE
            val userId = AppController.getInstance().userProfile?.userid
            // With no user id no task is queued, though the overlay is already shown and the
            // metric below is still posted.
            userId?.let { uid ->
                viewModel.businessExecutor.execute(OtpVerifyTask(uid, flatId.toString(), pin))
            }
            postCustomMetricEvent(
                "flat settings",
                CommonUtility.buildActionCategoryMap("erase data", "data privacy")
            )
        }
    }
}
