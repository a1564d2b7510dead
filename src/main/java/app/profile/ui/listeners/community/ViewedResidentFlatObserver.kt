package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileViewFragment

/**
 * The host's active flat reached the profile view: it is kept and the shown resident's profile is
 * requested for it. Null emissions are ignored.
 */
class ViewedResidentFlatObserver(private val fragment: ResidentProfileViewFragment) : Observer<Flat?> {
    override fun onChanged(flat: Flat?) {
        if (flat != null) {
            fragment.flat = flat
            fragment.requestProfileForFlat()
        }
    }
}
