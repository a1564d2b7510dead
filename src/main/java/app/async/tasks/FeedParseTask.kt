/*
 * Runnable that parses a JSON string into a Feed with Gson, builds its activity-feed UI through
 * FeedAdsUtils, and posts a VisitorListItem built from that UI to the view model.
 */
package app.async.tasks

import com.google.gson.Gson
import com.selrivo.user.modules.dashboard.entity.Feed
import com.selrivo.user.modules.dashboard.entity.VisitorListItem
import com.selrivo.user.modules.dashboard.ui.FeedAdsUtils
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel

class FeedParseTask(
    private val data: String,
    private val viewModel: HomeViewModel
) : Runnable {
    override fun run() {
        val gson = Gson()
        // Gson yields null for an empty string, and the let below then skips posting; malformed
        // JSON throws instead.
        val result: Feed? = gson.fromJson(data, Feed::class.java)
        result?.let { feedResult ->
            val ui = FeedAdsUtils.createActivityFeedUi(feedResult)
            viewModel.visitorItem.postValue(
                VisitorListItem(
                    4,
                    ui.mainPic,
                    ui.title,
                    ui.status.statusText,
                    ui.status.statusColor,
                    null,
                    ui
                )
            )
        }
    }
}
