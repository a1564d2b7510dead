/*
 * Opens the contact list screen from the seeking-invite list when its view is clicked, using a
 * plain explicit intent with no extras.
 */
package app.visitors.guestinvite.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.visitors.ui.ContactListActivity
import com.selrivo.user.modules.visitors.ui.SeekingInviteList

class InviteContactsClickListener(private val seekingInviteList: SeekingInviteList) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        seekingInviteList.startActivity(Intent(seekingInviteList, ContactListActivity::class.java))
    }
}
