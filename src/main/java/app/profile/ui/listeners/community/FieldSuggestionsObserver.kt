/*
 * Fills the edit bottom sheet's field input with suggestions for the data type the sheet is
 * editing. When the sheet has an activity and the emitted type matches staticDataType, it attaches
 * a FieldAutoCompleteAdapter to field_text and sets its threshold and item click listener. It then
 * hands the suggestions to updateInterests, depending on which ProfileFields subtype the sheet
 * shows. Emissions of another type, or with null suggestions, change nothing.
 */
package app.profile.ui.listeners.community

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.entity.ProfileFieldSuggestions
import com.selrivo.user.modules.userprofile.ui.communityprofile.ProfileFields
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet
import com.selrivo.user.modules.userprofile.ui.communityprofile.adapter.FieldAutoCompleteAdapter

class FieldSuggestionsObserver(val bottomSheet: ResidentProfileEditBottomSheet) :
    Observer<ProfileFieldSuggestions> {

    override fun onChanged(it: ProfileFieldSuggestions) {
        var activity: FragmentActivity? = bottomSheet.activity
        // bottomSheet.activity is null when the sheet is not attached to an activity; the adapter
        // needs it as its context, so nothing is done then.
        if (activity != null) {
            if (it.type == bottomSheet.staticDataType) {
                it.suggestions?.let { suggestions ->
                    var adapter =
                        FieldAutoCompleteAdapter(activity!!, android.R.layout.simple_list_item_1,
                            suggestions, it.type.name)
                    bottomSheet.requireView().
                    findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)!!.setAdapter(adapter)
                    // With a threshold of 2, the dropdown appears only after the user has typed
                    // two characters.
                    bottomSheet.requireView()
                        .findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)!!
                        .setThreshold(2)
                    // Choosing an item from the dropdown is handled by
                    // SuggestionItemClickListener, which works on the same bottom sheet.
                    bottomSheet.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).onItemClickListener =
                        SuggestionItemClickListener(
                            bottomSheet
                        )
                    // Interests also pass the profile's current interests (null when profiledata
                    // is null), while Profession and Specialization pass null. Any other field
                    // type gets only the adapter. Each branch passes toMutableList(), a new list,
                    // so changes made by updateInterests do not touch the emitted suggestions.
                    when(bottomSheet.profileField) {
                        is ProfileFields.Interests -> {
                            ((bottomSheet.profileField) as ProfileFields.Interests).let { interestField ->
                                bottomSheet.updateInterests(
                                    interestField.showChips, suggestions.toMutableList(),
                                    interestField.profiledata?.interests)
                            }
                        }
                        is ProfileFields.Profession -> {
                            ((bottomSheet.profileField) as ProfileFields.Profession).let { interestField ->
                                bottomSheet.updateInterests(interestField.showChips, suggestions.toMutableList(),
                                    null)
                            }
                        }
                        is ProfileFields.Specialization -> {
                            ((bottomSheet.profileField) as ProfileFields.Specialization).let { interestField ->
                                bottomSheet.updateInterests(interestField.showChips, suggestions.toMutableList(),
                                    null)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}
