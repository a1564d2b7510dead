package admin.residentdetails.listeners

import android.view.View
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity
import com.selrivo.user.modules.admin.ui.ContactPickAction

/**
 * "Add from contacts": the resident's details are filled from a picked phone contact.
 */
class ContactClickListener(
    private val activity: AdminResidentDetailsEditActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The contacts picker opens once the contacts permission is granted.
        activity.requestContactsPermission(ContactPickAction(activity))
    }
}
