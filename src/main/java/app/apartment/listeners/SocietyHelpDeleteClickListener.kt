/*
 * Passes a tap on a contact's delete button to the adapter callback as a DELETE action for that
 * contact.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.entity.SocietyHelpListContactPojo
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreCategoryItemAdapter

class SocietyHelpDeleteClickListener(
    private val categoryAdapter: SocietyInfoCentreCategoryItemAdapter,
    private val contact: SocietyHelpListContactPojo,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        categoryAdapter.callback.onButtonClick(SocietyInfoCentreCategoryItemAdapter.ButtonType.DELETE, contact)
    }
}
