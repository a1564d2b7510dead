/*
 * Renders the popular-search widget list. Loading is switched off first. The fragment's widgets
 * list is then replaced by the emitted list and the adapter is refreshed. The title shows only
 * when the list has items.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.search.views.ui.adapters.PopularSearchAdapter
import com.selrivo.user.modules.search.views.ui.fragments.PopularSearchFragment

class PopularSearchResultsObserver(@JvmField val fragment: PopularSearchFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        val list = data as ArrayList<Widgets>?
        fragment.globalSearchViewModel.setLoading(false)
        if (list.isNullOrEmpty()) {
            fragment.binding.title.hide()
            // A null or empty emission clears the widgets and adds an empty list, so the adapter
            // shows no rows.
            val emptyWidgets = ArrayList<Widgets>()
            fragment.widgets.clear()
            fragment.widgets.addAll(emptyWidgets)
            fragment.adapter.notifyDataSetChanged()
        } else {
            fragment.binding.title.show()
            fragment.widgets.clear()
            fragment.widgets.addAll(list)
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
