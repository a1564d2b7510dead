/*
 * Closes the share-and-invite fragment on tap by popping it off the back stack at once.
 */
package app.visitors.guestinvite.listeners

import android.view.View
import com.selrivo.user.modules.visitors.ui.ShareAndInviteFriendsFragment

class ShareInviteClickListener(private val fragment: ShareAndInviteFriendsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.popBackStackImmediate()
    }
}
