/*
 * Turns each non-null SearchMetricsModel into a SEARCH metric request and submits it as a
 * MetricRequestRunnable on the view model's businessExecutor, so sending runs there rather than
 * inside onChanged.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import app.search.metrics.MetricRequestRunnable
import com.selrivo.user.modules.metrics.entity.MetricData
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.search.entity.request.SearchMetricsModel
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity

class GlobalSearchMetricsObserver(private val activity:GlobalSearchActivity): Observer<Any> {

    override fun onChanged(obj: Any?) {
        val searchMetricsModel = obj as SearchMetricsModel?
        if (searchMetricsModel != null) {
            val viewModel = activity.getViewModel()
            // Keyword, category, title and click action go into the request's data list as
            // name/value pairs.
            val metricData = arrayListOf(
                MetricData("keyword", searchMetricsModel.searchText),
                MetricData("category", searchMetricsModel.category),
                MetricData("title", searchMetricsModel.title),
                MetricData("click_action", searchMetricsModel.clickAction)
            )
            // The user, society and flat ids are set on the request itself, not in the data list.
            val request = MetricRequest(
                "SEARCH",
                searchMetricsModel.userId,
                searchMetricsModel.societyId,
                searchMetricsModel.flatId,
                metricData
            )
            viewModel.businessExecutor.execute(MetricRequestRunnable(request))
        }
    }
}
