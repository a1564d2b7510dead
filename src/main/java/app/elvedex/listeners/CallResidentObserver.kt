/*
 * Reacts to a call-resident result for the residents dialog by hiding its progress bar and then
 * branching on the intercom status. An opted-out callee gets a toast, and a reached limit opens a
 * dialog showing the limit. An opted-in callee with a user id starts the audio-permission request
 * that carries the call details. The fragment's permissionAction and audioPermissionMessage are
 * shared state: this observer fills them in only while permissionAction is null. A metric event
 * follows for every status.
 */
package app.elvedex.listeners

import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.entity.CallResident
import com.selrivo.user.modules.apartment.ui.LimitReachedDialog
import com.selrivo.user.modules.elvedex.ui.FlatResidentsDialogFragment
import com.selrivo.user.modules.elvedex.ui.FlatResidentsDialogFragment.FendeLiaAction
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ConnectivityUtil

class CallResidentObserver(
        private val dialogFragment: FlatResidentsDialogFragment
) : Observer<CallResident> {

    override fun onChanged(callResident: CallResident) {
        with(dialogFragment) {
            requireView().findViewById<ProgressBar>(R.id.progressBarLayout).hide()
            when (callResident.intercomStatus) {
                SelriVoConstant.IntercomStatus.OPTED_OUT -> {
                    CommonUtility.showCompleteToast(getString(R.string.user_not_opt_in))
                }
                SelriVoConstant.IntercomStatus.OPTED_IN -> {
                    // An empty or null user id skips the call path completely, so only the
                    // progress bar is hidden and the metric is sent.
                    if (!TextUtils.isEmpty(callResident.getrUserId())) {
                        // Nothing happens while no resident has been selected yet
                        val resident = try { selectedResident } catch (e: UninitializedPropertyAccessException) { null }
                        resident?.rName?.also { name ->
                            val userId = callResident.getrUserId()
                            val flat = flatName
                            val society = societyName
                            // selectedResident is known to be set here, because resident was
                            // non-null.
                            val url = selectedResident.rImgURL
                            requireView().findViewById<ProgressBar>(R.id.progressBarLayout).hide()
                            if (ConnectivityUtil.isActiveNetworkConnected()) {
                                // Once permissionAction is set, later emissions reuse it, so the
                                // callee details captured by the first emission are the ones
                                // passed on.
                                if (null == permissionAction) {
                                    permissionAction = FendeLiaAction(this@with, userId, name, flat, society, url)
                                    audioPermissionMessage = getString(R.string.reqAudioFromUser)
                                }
                                requestAudioPermission(permissionAction, audioPermissionMessage)
                            } else {
                                Toast.makeText(context, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                SelriVoConstant.IntercomStatus.LIMIT_REACHED -> {
                    val limit = callResident.limit.toString()
                    // The limit is formatted into the content string, so a limit of 5 shows as "5"
                    // in the message.
                    val dialog = LimitReachedDialog.newInstance(getString(R.string.daily_limit_reached), getString(R.string.daily_limit_reached_content, limit), getString(R.string.okay))
                    dialog.show(childFragmentManager, "LimitReachedDialog")
                }
                else -> {}
            }
            // Runs after every branch, including opted-out, limit reached and no-network.
            postCustomMetricEvent("Resident Calling", CommonUtility.buildKeyValueMap("place", "service provider profile"))
        }
    }
}
