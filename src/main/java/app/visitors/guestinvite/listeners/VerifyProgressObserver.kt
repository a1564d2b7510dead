/*
 * When a verified mobile number arrives, hides the contact list's verify progress view and shows
 * the completion toast for that number; a value that is not a String makes the cast throw.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.visitors.ui.ContactListActivity
import com.selrivo.user.utilities.CommonUtility

class VerifyProgressObserver(private val contactListActivity: ContactListActivity) : Observer<Any> {

    override fun onChanged(mobileNumber: Any?) {
        val mobileNumber: String = mobileNumber as String
        val binding = contactListActivity.binding
        binding.verifyProgressLayout.hide()
        CommonUtility.showCompleteToast(mobileNumber)
    }
}
