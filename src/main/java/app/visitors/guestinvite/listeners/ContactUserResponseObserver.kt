/*
 * Reacts to the lookup result for the contact picked in the contact list. It hides the verify
 * progress view and the keyboard. It then shows a seeking-invite screen when the contact has a
 * host flat and a host user, or an invite-to-share screen otherwise. The activity's selected
 * contact feeds both screens.
 */
package app.visitors.guestinvite.listeners

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.visitors.entity.SelriVoUserResponse
import com.selrivo.user.modules.visitors.ui.ContactListActivity
import com.selrivo.user.modules.visitors.ui.SeekingInviteFragment
import com.selrivo.user.modules.visitors.ui.ShareAndInviteFriendsFragment
import com.selrivo.user.utilities.CommonUtility

class ContactUserResponseObserver(private val contactListActivity: ContactListActivity) :
    Observer<Any> {

    override fun onChanged(selriVoUserResponse: Any?) {
        // The value must be a SelriVoUserResponse; null or any other type makes this cast throw.
        val selriVoUserResponse: SelriVoUserResponse = selriVoUserResponse as SelriVoUserResponse
        val binding = contactListActivity.binding
        binding.verifyProgressLayout.hide()
        CommonUtility.hideKeyboard(contactListActivity)
        // Both host ids must be present; if either is null, the contact is treated as not using
        // the app.
        if (selriVoUserResponse.hostFlatId != null && selriVoUserResponse.hostUserId != null) {
            val fragment =
                SeekingInviteFragment.newInstance(
                    selriVoUserResponse.hostUserId,
                    selriVoUserResponse.hostFlatId,
                    contactListActivity.selectedContact,
                    null
                )
            contactListActivity.showFragment(fragment, "SeekingInviteFragment")
        } else {
            var name: String? = null
            if (contactListActivity.selectedContact != null) {
                name = contactListActivity.selectedContact?.name
            }

            val message = name + " is not using Residio. Tell your friend about Residio"
            val shareAndInviteFriendsFragment =
                ShareAndInviteFriendsFragment()
            // The message reaches the share fragment only through the "param" argument key.
            val bundle = Bundle()
            bundle.putString("param", message)
            shareAndInviteFriendsFragment.setArguments(bundle)
            contactListActivity.showFragment(
                shareAndInviteFriendsFragment,
                "ShareAndInviteFriendsFragment"
            )
        }
    }
}
