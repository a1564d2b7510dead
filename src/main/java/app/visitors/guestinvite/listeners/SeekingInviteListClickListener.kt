/*
 * Click handler on the seeking-invite list screen. It opens the contact list activity, using the
 * list itself as the launching context.
 */
package app.visitors.guestinvite.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.visitors.ui.ContactListActivity
import com.selrivo.user.modules.visitors.ui.SeekingInviteList

class SeekingInviteListClickListener(private val list: SeekingInviteList) : View.OnClickListener {

    override fun onClick(view: View?) {
        list.startActivity(Intent(list, ContactListActivity::class.java))
    }
}
