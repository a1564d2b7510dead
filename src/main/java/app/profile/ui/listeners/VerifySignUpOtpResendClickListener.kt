/*
 * Resends the sign-up code. It restarts the SMS retriever so the new message can be read, clears
 * the pin entry, sets pin to "1" and shows the progress bar. It then runs PostSignUpTask again
 * with the fragment's number and country code.
 */
package app.profile.ui.listeners

import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment
import com.selrivo.user.modules.userprofile.ui.viewmodel.PostSignUpTask

class VerifySignUpOtpResendClickListener(val verifySignUpOtpFragment: VerifySignUpOtpFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val context = AppController.getAppContext()
        SmsRetriever.getClient(context).startSmsRetriever()
        verifySignUpOtpFragment.binding.pinEntryView.setText("")
        verifySignUpOtpFragment.pin = "1"
        verifySignUpOtpFragment.binding.lProgress.progressBar.show()
        // The task receives the view model itself along with the number and country code, and runs
        // on the view model's business executor.
        verifySignUpOtpFragment.viewModel.let { viewModel ->
            viewModel.businessExecutor
                .execute(PostSignUpTask(viewModel, verifySignUpOtpFragment.number, verifySignUpOtpFragment.countryCode))
        }
    }

}
