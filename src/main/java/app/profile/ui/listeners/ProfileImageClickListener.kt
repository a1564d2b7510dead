/*
 * On click, opens the activity's image dialog for the profile image captured at construction,
 * passing the person placeholder drawable along with it.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.R
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class ProfileImageClickListener(
    private val activity: SettingsActivity,
    private val profileData: UserProfile
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.showImageDialog(
            profileData.image,
            R.drawable.ic_person_placeholder
        )
    }
}
