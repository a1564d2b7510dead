/*
 * On each profile data emission, sets the resident profile title and replaces the content of
 * fragmentContainer with a new ResidentProfileCreateFragment that receives the data under
 * "profileData".
 */
package app.profile.ui.listeners.community

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.entity.ProfileData
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileActivity
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

class SelfProfileDataObserver(val activity: ResidentProfileActivity) : Observer<ProfileData> {
    override fun onChanged(t: ProfileData?) {
        activity.setTitle(activity.getString(R.string.title_resident_profile))
        val args = Bundle()
        // A null t is stored as a null value, so the fragment finds the key but gets no profile.
        args.putParcelable("profileData", t)
        // commit() schedules the replacement rather than running it at once, so the new fragment
        // appears only when the transaction executes.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
        ResidentProfileCreateFragment().apply { arguments = args }).commit()
    }
}
