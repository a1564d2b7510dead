/*
 * Handles a tap on a family member's action view by calling the adapter callback's share handler
 * with the member captured at construction.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.FamilyMembersAdapter
import com.selrivo.user.modules.notifications.entity.FamilyMember

class FamilyMemberActionClickListener(val adapter:FamilyMembersAdapter, val member: FamilyMember): View.OnClickListener {


    override fun onClick(view: View) {
        adapter.callback.onShareClicked(member)
    }
}
