/*
 * Handles a tap on a family member view by calling the adapter callback's call handler with the
 * member captured when the listener was created.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.FamilyMembersAdapter
import com.selrivo.user.modules.notifications.entity.FamilyMember

class FamilyMemberClickListener(val adapter: FamilyMembersAdapter, val member: FamilyMember):View.OnClickListener {


    override fun onClick(view: View) {
        adapter.callback.onCallClicked(member)
    }
}
