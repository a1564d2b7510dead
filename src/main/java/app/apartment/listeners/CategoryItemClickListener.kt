/*
 * Copies a picked category suggestion into the sheet's name field and records whether a real
 * category was chosen.
 */
package app.apartment.listeners

import android.view.View
import android.widget.AdapterView
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet

class CategoryItemClickListener(private val sheet: SocietyInfoCentreAddContactBottomSheet) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position 0 counts as no category selected; any other position sets the flag.
        sheet.isCategorySelected = position != 0
        val item = parent.adapter.getItem(position) as String?
        sheet.binding.nameSpinner.setText(item)
        // Puts the cursor after the inserted text; a null item places it at 0.
        sheet.binding.nameSpinner.setSelection(
            item?.length ?: 0
        )
    }
}
