/*
 * Handles the result of a feedback submission on the failed-test sheet. When the value is true, it
 * shows a green thank-you toast, hides the progress bar and finishes the host activity. Before
 * finishing, it opens HomeActivity if the sheet was launched with source 2. A false value changes
 * nothing, so the progress bar stays shown.
 */
package app.testnotification.ui.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFailedBottomSheet
import com.selrivo.user.utilities.CommonUtility

class ThankYouObserver(private val fragment : TestNotificationFailedBottomSheet) : Observer<Any?> {


    override fun onChanged(o: Any?) {
        // The value must be a non-null Boolean, or the cast throws.
        val feedbackSuccess = o as Boolean
        if (feedbackSuccess){
            CommonUtility.showGreenToast(AppController.getAppContext().getString(R.string.thank_you_selrivo))
            fragment.binding.progressBar.hide()
            val source: Int = fragment.arguments?.getInt("source") ?: 0
            // Example: source 2 starts HomeActivity and then finishes, while source 0 or no
            // arguments only finishes.
            if (source == 2) {
                fragment.startActivity(Intent(fragment.requireContext(), HomeActivity::class.java))
            }
            fragment.requireActivity().finish()
        }
    }
}
