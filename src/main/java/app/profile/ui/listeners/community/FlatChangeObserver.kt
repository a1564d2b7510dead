/*
 * Reacts to the selected flat on the profile create screen. A non-null flat is logged by its id
 * and stored on the fragment, the current user's id becomes the profile id, and the profile is
 * then loaded.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment
import com.selrivo.user.utilities.logging.Log

class FlatChangeObserver(private val fragment: ResidentProfileCreateFragment) : Observer<Flat?> {
    override fun onChanged(flat: Flat?) {
        if (flat != null) {
            Log.d(fragment.logTag, flat.flatId)
            fragment.flat = flat
            val userProfile = AppController.getInstance().userProfile
            // profileId becomes null when AppController holds no user profile.
            fragment.profileId = userProfile?.userid
            fragment.loadProfile()
        }
    }


}
