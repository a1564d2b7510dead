/*
 * When a resident's call button is tapped, records a "call" metric and then, if no audio call is
 * running, queues an ApartmentUpdateTask on the view model's business executor built from the
 * viewed profile's first flat and the fragment's ids; otherwise it shows the ongoing-call alert.
 */
package app.profile.ui.listeners.community

import android.view.View
import app.text.AppHelpers
import app.userprofile.tasks.ApartmentUpdateTask
import com.selrivo.user.bah.R
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils
import com.selrivo.user.modules.userprofile.entity.ProfileData
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileViewFragment
import com.selrivo.user.utilities.CommonUtility

public class CallResidentClickListener(
    private val fragment: ResidentProfileViewFragment,
    private val profileData: ProfileData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The metric is posted before the call check, so it is recorded even when the call is
        // refused.
        fragment.postCustomMetricEvent(
            "residents",
            CommonUtility.buildProfileEditMap("call", null, null)
        )
        if (!CallUtils.isAudioCallActive(fragment.context)) {
            fragment.viewModel.businessExecutor.execute(ApartmentUpdateTask(
                profileData.flats?.get(0)?.flatid,
                fragment.flat?.societyid,
                fragment.residentId,
                fragment.userId))
        } else {
            AppHelpers.showMessageById(R.string.msg_ongoing_call_alert)
        }
    }
}
