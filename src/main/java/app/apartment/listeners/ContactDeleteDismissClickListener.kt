/*
 * Closes the contact-delete dialog fragment when the view it is attached to is clicked.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactDeleteFragment

class ContactDeleteDismissClickListener(
    private val contactDeleteFragment: SocietyInfoCentreContactDeleteFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        contactDeleteFragment.dismiss()
    }
}
