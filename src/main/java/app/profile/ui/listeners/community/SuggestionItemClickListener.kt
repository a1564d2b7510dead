/*
 * Applies a picked autocomplete suggestion in the edit sheet. For the interests data type,
 * position 0 adds the text as a new checked chip and clears the input, and a later position checks
 * every existing chip whose text matches. For any other type the suggestion replaces the input
 * text, with the cursor at its end.
 */
package app.profile.ui.listeners.community

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.manager.RStaticDataType
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet

class SuggestionItemClickListener(private val sheet: ResidentProfileEditBottomSheet) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = parent.adapter.getItem(position) as String?
        if (sheet.staticDataType === RStaticDataType.INTERESTS) {
            if (position == 0) {
                // The first suggestion is the typed text itself: add it as a new chip
                if (!item.isNullOrEmpty()) {
                    sheet.requireView()
                        .findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).setText("")
                    sheet.addInterestChip(item, checked = true)
                }
            } else {
                for (i in 0 until sheet.requireView()
                    .findViewById<ChipGroup>(R.id.interest__group)
                    .childCount) {
                    val chip = sheet.requireView()
                        .findViewById<ChipGroup>(R.id.interest__group)
                        .getChildAt(i) as Chip
                    // Matching is exact and case-sensitive. An item with no matching chip changes
                    // nothing, and every duplicate match is checked.
                    if (chip.text.toString() == item) {
                        chip.isChecked = true
                    }
                }
            }
        } else {
            val fieldText = sheet.requireView().findViewById<AppCompatAutoCompleteTextView>(
                R.id.field_text
            )
            fieldText.setText(item)
            // A null item leaves the text empty with the cursor at 0.
            fieldText.setSelection(item?.length ?: 0)
        }
    }
}
