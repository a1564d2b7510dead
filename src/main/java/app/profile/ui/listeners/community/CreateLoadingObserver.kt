/*
 * Turns the create fragment's p2p switch on each time true arrives; false leaves it alone.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

public class CreateLoadingObserver(private val fragment: ResidentProfileCreateFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if(t){
                fragment.updateP2pSwitch(true)
        }
    }
}
