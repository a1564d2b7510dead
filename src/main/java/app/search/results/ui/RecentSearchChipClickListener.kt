package app.search.results.ui

import android.view.View
import com.selrivo.user.modules.search.views.ui.fragments.RecentSearchFragment
import com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel
import com.selrivo.user.utilities.CommonUtility

class RecentSearchChipClickListener(
    @JvmField val fragment: RecentSearchFragment,
    @JvmField val item: String,
) : View.OnClickListener {

    /**
     * Sets the keyword to the chip text and tags the filters with the action "Recent search".
     */
    override fun onClick(view: View?) {
        (fragment.globalSearchViewModel.value as GlobalSearchViewModel).keyword.k(item)
        (fragment.globalSearchViewModel.value as GlobalSearchViewModel).filters.k(
            CommonUtility.buildKeyValueMap("actions", "Recent search")
        )
    }
}
