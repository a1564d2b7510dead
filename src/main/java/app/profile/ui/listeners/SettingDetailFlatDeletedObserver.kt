/*
 * Reacts to a flat deletion reported as a flat id string, with a null value ignored. After a
 * success toast it either returns to the previous screen or, when the active flat is the one
 * removed, drops its smart-access metrics and restarts at SplashActivity. Through with, names such
 * as activeFlat and viewModel resolve on the activity.
 */
package app.profile.ui.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import app.background.tasks2.SmartAccessMetricRemoveTask
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class SettingDetailFlatDeletedObserver(val settingDetailActivity: SettingDetailActivity) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        with(settingDetailActivity) {

            run {
                val deletedFlat = data as String?
                Log.i("SettingDetailActivity", "deletedFlatObserver: onChanged: $deletedFlat")
                deletedFlat?.let {
                    CommonUtility.showGreenToast(getString(R.string.flat_delete_success))
                    // Another flat than the active one was deleted: just go back
                    if (activeFlat != null && !AppHelpers.isSameFlatId(activeFlat!!, deletedFlat)) {
                        onBackPressedDispatcher.onBackPressed()
                        // This return leaves onChanged entirely because let, run and with are
                        // inline, so none of the restart steps below run.
                        return
                    }

                    // Reached when the deleted id matches the active flat or no active flat is
                    // known; the metrics cleanup goes to the business executor and is not awaited.
                    viewModel.businessExecutor.execute(
                        SmartAccessMetricRemoveTask(
                            deletedFlat
                        )
                    )
                    updateErrorScreen(false, null)
                    val intent = Intent(settingDetailActivity, SplashActivity::class.java)
                    // CLEAR_TASK with NEW_TASK empties the current task, so SplashActivity starts
                    // as its only activity and Back cannot return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    settingDetailActivity.finish()
                }
            }

        }
    }
}
