/*
 * On any click, closes CreateProfilePopUpFragment by popping its back stack immediately.
 */
package app.profile.ui.listeners.community

import android.view.View
import com.selrivo.user.modules.userprofile.ui.communityprofile.CreateProfilePopUpFragment

class DismissPopUpClickListener(private val fragment: CreateProfilePopUpFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.popBackStackImmediate()
    }
}
