/*
 * Forwards any click on its view to the fragment's profile image click handler, whichever view was
 * clicked.
 */
package app.profile.ui.listeners.community

import android.view.View
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

class FragmentActionClickListener(private val fragment: ResidentProfileCreateFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onProfileImageClick()
    }
}
