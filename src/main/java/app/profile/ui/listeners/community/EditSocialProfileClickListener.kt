/*
 * Opens the profile edit bottom sheet on the social-profile fields, under the tag
 * "ResidentProfileEditBottomSheet".
 */
package app.profile.ui.listeners.community

import android.view.View
import com.selrivo.user.modules.userprofile.ui.communityprofile.ProfileFields
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet

public class EditSocialProfileClickListener(private val fragment: ResidentProfileCreateFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // profileData is read at click time, so the sheet gets whatever profile the fragment holds
        // at that moment, which may be null.
        fragment.showDialogFragment(
            ResidentProfileEditBottomSheet.newInstance(
                ProfileFields.SocialProfile(
                    profiledata = fragment.profileData
                )
            ), "ResidentProfileEditBottomSheet"
        )
    }
}
