/*
 * Stores suggested categories on the add-contact sheet and builds the autocomplete adapter for its
 * name field. Each name gets its first letter capitalised; then the field receives the adapter, a
 * two-character threshold and a CategoryItemClickListener.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.apartment.entity.SuggestedCategoryHelpList
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.modules.userprofile.ui.communityprofile.adapter.FieldAutoCompleteAdapter
import java.util.Locale

/**
 * Observer for suggested category help list updates.
 * Populates category autocomplete with formatted category names.
 */
class SuggestedCategoryObserver(
    private val sheet: SocietyInfoCentreAddContactBottomSheet
) : Observer<SuggestedCategoryHelpList?> {

    override fun onChanged(result: SuggestedCategoryHelpList?) {
        result?.let {
            sheet.suggestedCategoryHelpList = it
            // Without a context or with a null category list, the adapter is null and the field
            // gets no suggestions.
            val adapter = if (sheet.context != null && it.suggestedCategories != null)
                FieldAutoCompleteAdapter(
                    sheet.context!!,
                    android.R.layout.simple_list_item_1,
                    it.suggestedCategories!!.mapNotNull { category ->
                        category.categoryName?.let { name ->
                            if (name.isNotEmpty()) {
                                // Only a lowercase first letter changes: "plumber" becomes
                                // "Plumber", "ATM" stays as it is. Null names are dropped and
                                // empty names are kept as empty.
                                val first = if (Character.isLowerCase(name[0]))
                                    name[0].titlecase(Locale.getDefault()) else
                                    name[0].toString()
                                first + name.substring(1)
                            } else {
                                name
                            }
                        }
                    },
                    sheet.getString(R.string.category)
                ) else null

            sheet.binding.nameSpinner.setAdapter(adapter)
            // Suggestions appear only after two characters are typed.
            sheet.binding.nameSpinner.threshold = 2
            sheet.binding.nameSpinner.onItemClickListener =
                CategoryItemClickListener(sheet)
        }
    }
}
