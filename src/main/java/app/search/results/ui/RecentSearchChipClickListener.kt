/*
 * Click handler for one recent-search chip. It posts the chip's text as the new keyword and posts
 * a filter map that tags the action as a recent search.
 */
package app.search.results.ui

import android.view.View
import com.selrivo.user.modules.search.views.ui.fragments.RecentSearchFragment
import com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel
import com.selrivo.user.utilities.CommonUtility

class RecentSearchChipClickListener(
    @JvmField val fragment: RecentSearchFragment,
    @JvmField val item: String,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.globalSearchViewModel.keyword.postValue(item)
        fragment.globalSearchViewModel.filters.postValue(
            CommonUtility.buildKeyValueMap("actions", "Recent search")
        )
    }
}
