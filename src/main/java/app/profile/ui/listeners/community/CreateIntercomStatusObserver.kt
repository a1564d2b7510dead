/*
 * Keeps the intercom opt-in of the profile being created in line with the p2p switch each time a
 * string arrives; the string's value itself is ignored.
 */
package app.profile.ui.listeners.community

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

public class CreateIntercomStatusObserver(private val fragment: ResidentProfileCreateFragment) : Observer<String> {
    override fun onChanged(it: String) {
        AppHelpers.postErrorData(false,null,fragment.activityViewModel.errorHandlerData)
        val flat = fragment.profileData?.flats?.get(0)
        // Checked writes OPTED_IN and unchecked writes OPTED_OUT into the first flat in place;
        // with no profile or no flats the write is skipped, but the label below is still updated
        // from the switch.
        flat?.intercomStatus = when((fragment.findCachedViewById(R.id.p2pswich) as SwitchCompat).isChecked) {
            false -> SelriVoConstant.IntercomStatus.OPTED_OUT.toString()
            true -> SelriVoConstant.IntercomStatus.OPTED_IN.toString()
        }
        fragment.updateP2pStateLabel((fragment.findCachedViewById(R.id.p2pswich) as SwitchCompat).isChecked)
    }
}
