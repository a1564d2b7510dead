/*
 * On submit, hides the soft keyboard using the sheet's activity, then closes the add-contact sheet
 * through `dismissSheet`.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.utilities.CommonUtility

class SocietyInfoAddContactSubmitListener(private val addContactBottomSheet: SocietyInfoCentreAddContactBottomSheet) : View.OnClickListener {
    override fun onClick(v: View) {
        addContactBottomSheet.apply {
            CommonUtility.hideKeyboard(activity)
            dismissSheet()
        }
    }
}
