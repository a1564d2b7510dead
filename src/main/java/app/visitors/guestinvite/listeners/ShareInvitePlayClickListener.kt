/*
 * Opens the Play Store through PlayUtils using the fragment's activity; a tap while the fragment
 * has no activity does nothing.
 */
package app.visitors.guestinvite.listeners

import android.view.View
import com.selrivo.user.modules.visitors.ui.ShareAndInviteFriendsFragment
import com.selrivo.user.utilities.PlayUtils

class ShareInvitePlayClickListener(private val fragment: ShareAndInviteFriendsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity
        if (activity != null) {
            PlayUtils.openPlayStore(activity)
        }
    }
}
