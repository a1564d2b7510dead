/*
 * Swaps the category field's hint on focus changes: gaining focus shows the category label, and
 * losing focus restores the example hint only if the field is empty.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet

class CategoryHintFocusListener(private val sheet: SocietyInfoCentreAddContactBottomSheet) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus)
            sheet.binding.nameSpinnerLayout.hint = sheet.getString(R.string.category)
        else if (sheet.binding.nameSpinner.text.toString().trim().isEmpty())
            sheet.binding.nameSpinnerLayout.hint = sheet.getString(R.string.e_g_doctor_plumber_electrician_etc)
    }
}
