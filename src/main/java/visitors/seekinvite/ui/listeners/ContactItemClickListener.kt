/*
 * Click handler for a contact row that passes the row's contact to the adapter's callback. The
 * view's tag must hold a ContactModel; a null view or other tag makes the cast throw.
 */
package visitors.seekinvite.ui.listeners

import android.view.View
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.modules.visitors.ui.adapter.SelriVoUserContactAdapter
import com.selrivo.user.utilities.CommonUtility

class ContactItemClickListener(private val adapter: SelriVoUserContactAdapter) : View.OnClickListener {

    override fun onClick(view: View?) {
        val user = view?.tag as ContactModel
        // A contact whose phone fails the country check gets an invalid-number toast and is not
        // selected. A contact with no phone passes straight through.
        if (user.phone != null && !CommonUtility.isValidPhoneForCountry(user.phone)) {
            CommonUtility.showCompleteToast(AppController.getAppContext().getResources().getString(R.string.invalidNumber))
            return
        }
        adapter.callback.onContactSelected(user)
    }
}
