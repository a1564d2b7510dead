/*
 * Passes each non-null map from LiveData to the activity's metrics under the Search key; a null
 * value is ignored.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity

class GlobalSearchAnalyticsObserver(private val activity: GlobalSearchActivity) : Observer<Any> {

    override fun onChanged(obj: Any?) {
        val title = obj as Map<String, String>?
        if (title != null) {
            activity.savePropertyForMetrics("Search", title)
        }
    }
}
