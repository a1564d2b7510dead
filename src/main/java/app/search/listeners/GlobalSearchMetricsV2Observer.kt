/*
 * Works like GlobalSearchMetricsObserver but for SearchMetricsModelForGlobalSearch: builds a
 * MetricRequestForGlobalSearch and submits a GlobalSearchMetricRunnable on the view model's
 * businessExecutor; null values are ignored.
 */
package app.search.listeners

import androidx.lifecycle.Observer
import app.search.metrics.GlobalSearchMetricRunnable
import com.selrivo.user.modules.metrics.entity.MetricData
import com.selrivo.user.modules.metrics.entity.MetricRequestForGlobalSearch
import com.selrivo.user.modules.search.entity.request.SearchMetricsModelForGlobalSearch
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity

class GlobalSearchMetricsV2Observer(private val activity: GlobalSearchActivity) : Observer<Any> {

    override fun onChanged(obj: Any?) {
        val metricsModel = obj as SearchMetricsModelForGlobalSearch?
        if (metricsModel != null) {
            val viewModel = activity.getViewModel()
            // Only keyword, category and title become name/value pairs; click action is not in
            // this list.
            val metricData = arrayListOf(
                MetricData("keyword", metricsModel.searchText),
                MetricData("category", metricsModel.category),
                MetricData("title", metricsModel.title)
            )
            // Click action, payload and icon are passed as separate request fields after the data
            // list, along with the user, society and flat ids.
            val request = MetricRequestForGlobalSearch(
                "SEARCH",
                metricsModel.userId,
                metricsModel.societyId,
                metricsModel.flatId,
                metricData,
                metricsModel.clickAction,
                metricsModel.payload,
                metricsModel.icon
            )
            viewModel.businessExecutor.execute(GlobalSearchMetricRunnable(request))
        }
    }
}
