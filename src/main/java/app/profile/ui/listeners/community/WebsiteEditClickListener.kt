/*
 * Opens the edit bottom sheet for the website field, passing it the fragment's current profileData
 * and showing it under the tag "ResidentProfileEditBottomSheet".
 */
package app.profile.ui.listeners.community

import android.view.View
import com.selrivo.user.modules.userprofile.ui.communityprofile.ProfileFields
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet

class WebsiteEditClickListener(private val fragment: ResidentProfileCreateFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every click creates a new sheet instance.
        fragment.showDialogFragment(
            ResidentProfileEditBottomSheet.newInstance(ProfileFields.Website(profiledata = fragment.profileData)),
            "ResidentProfileEditBottomSheet"
        )
    }
}
