/*
 * Passes a delivered contact bundle to a new ContactDetailsAction for the edit screen.
 */
package admin.residentdetails.listeners

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.admin.ui.ContactDetailsAction
import com.selrivo.user.utilities.logging.Log

class ContactDetailsObserver(private val activity: AdminResidentDetailsEditActivity): Observer<Any?> {
    override fun onChanged(type: Any?) {
        val contact = type as Bundle?
        Log.Companion.d("AdminResidentDetailsActivity", "getContactDetailObservable: onChanged: ")
        // A null bundle is skipped, and each non-null one gets its own action instance.
        contact?.let { bundle ->
            ContactDetailsAction(activity).success(bundle)
        }
    }

}
