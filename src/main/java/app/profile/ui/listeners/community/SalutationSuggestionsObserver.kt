/*
 * Keeps the fragment's salutation list in step with SALUTATION suggestions. Each non-null batch
 * replaces the list's contents, and then the adapter, if present, is told to redraw. Other types,
 * or null suggestions, leave the list unchanged.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.entity.ProfileFieldSuggestions
import com.selrivo.user.modules.userprofile.manager.RStaticDataType
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment

class SalutationSuggestionsObserver(private val fragment: ResidentProfileCreateFragment) :
    Observer<ProfileFieldSuggestions> {

    override fun onChanged(it: ProfileFieldSuggestions) {
        if (it.type == RStaticDataType.SALUTATION) {
            it.suggestions?.let { suggestions ->
                fragment.salutations.clear()
                fragment.salutations.addAll(suggestions)
                fragment.getSalutationAdapter()?.notifyDataSetChanged()
            }
        }
    }
}
