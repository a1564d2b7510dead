/*
 * On click, empties the search field and records a metrics map with actions set to Clear search
 * under the Search key.
 */
package app.search.listeners

import android.view.View
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity
import com.selrivo.user.utilities.CommonUtility

class GlobalSearchClearClickListener(private val activity:GlobalSearchActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.binding.searchView.setText("")
        val map = CommonUtility.buildKeyValueMap("actions", "Clear search")
        activity.savePropertyForMetrics(
            "Search",
            map
        )
    }
}
