/*
 * Handles the outcome of the flat submission on the result screen. The spinner is hidden on every
 * emission, and a null value stops there. Any non-null value, true or false alike, may first post
 * the pending owner details. It then picks one of two exits from the shared isProgressVisible
 * flag: open the test notification screen and finish with RESULT_OK, or restart at the splash
 * screen in a fresh task.
 */
package flats.ui.listeners

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity
import flats.ui.tasks.UploadedDocumentsObserverTaskHolder

class FlatResultSuccessObserver(val flatResultFragment: FlatResultFragment)
    : Observer<Boolean>{
    override fun onChanged(it: Boolean?) {
        flatResultFragment.setProgressVisible(false)
        if (it != null) {
            if (flatResultFragment.hasPendingSubmit) {
                // Throws if userProfile is null while a submit is pending; the owner fields
                // gathered on the fragment go out with the flat and society ids.
                val userId = flatResultFragment.userProfile!!.userid
                flatResultFragment.viewModel.postOwnerDetails(flatResultFragment.flatId, flatResultFragment.societyId,
                        userId, flatResultFragment.ownerName, flatResultFragment.countryName, flatResultFragment.countryCode, flatResultFragment.ownerEmail)
            }
            // Only an exact true counts here; false or an unset value takes the splash restart
            // branch.
            if (flatResultFragment.addYourHomeViewModel.isProgressVisible.value == true){
                flatResultFragment.viewModel.businessExecutor.execute(UploadedDocumentsObserverTaskHolder.NOTIFICATION_TASK)
                flatResultFragment.startActivity(TestNotificationActivity.newIntent(flatResultFragment.requireContext(), true, 2))
                flatResultFragment.postCustomMetricEvent("test notification", hashMapOf("place" to "first launch"))
                if (flatResultFragment.activity != null) flatResultFragment.activity!!.setResult(Activity.RESULT_OK)
                if (flatResultFragment.activity != null) flatResultFragment.activity!!.finish()
            }else {
                val intent = Intent(AppController.getAppContext(), SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                flatResultFragment.startActivity(intent)
                flatResultFragment.activity?.let { ActivityCompat.finishAffinity(it) }
            }
        }
    }
}
