package app.profile.ui.listeners.community

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.entity.ProfileData
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileViewFragment

/**
 * Shows the resident's profile picture full size, with the large placeholder while it loads.
 */
class ProfileImageClickListener(
    private val fragment: ResidentProfileViewFragment,
    private val profileData: ProfileData
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showImageDialog(profileData.profileImage, R.drawable.ic_profile_placeholder_big)
    }
}
