/*
 * Switches the activity to MoreResultState, passing true, whenever a non-null SearchResult
 * arrives; the result's contents are not read, and null is ignored.
 */
package app.search.listeners

import com.selrivo.user.modules.search.entity.SearchResult
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity
import androidx.lifecycle.Observer

class GlobalSearchMoreResultsObserver(private val activity: GlobalSearchActivity) : Observer<Any> {

    override fun onChanged(obj: Any?) {

        val searchResult = obj as SearchResult?
        if (searchResult != null) {
            activity.setViewState(GlobalSearchActivity.MoreResultState, true)
        }
    }
}
