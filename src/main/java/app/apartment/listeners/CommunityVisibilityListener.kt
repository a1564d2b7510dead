/*
 * Counts impressions for community rows as the list tracker reports which views appeared or
 * disappeared. Each view maps back to an adapter position. A row's count going from zero to one on
 * showing sends one "Viewed" metric and the render tracker, and dropping back on hiding lets a
 * later showing count again.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.user.common.ui.ListVisibilityTracker
import com.selrivo.user.modules.apartment.ui.CommunityCategoryItemAdapter
import com.selrivo.user.utilities.logging.Log

class CommunityVisibilityListener(private val adapter: CommunityCategoryItemAdapter) : ListVisibilityTracker.VisibilityTrackerListener {
    override fun onVisibilityChanged(visibleViews: List<View>, invisibleViews: List<View>) {
        Log.d("CommunityCategoryItemAdapter", "handleVisibleViews: ${visibleViews.size}:${invisibleViews.size}")
        for (view in visibleViews) {
            val position = adapter.viewPositions[view]
            // An unmapped view or a position past the list's end is skipped. The zero test stops a
            // row that stays on screen across callbacks from reporting twice.
            if (position != null && adapter.communities.size > position && adapter.communities[position].viewCount == 0) {
                val community = adapter.communities[position]
                community.viewCount = community.viewCount + 1
                Log.d("CommunityCategoryItemAdapter", "handleVisibleViews: ${adapter.communities[position]}, $position")
                // The metric and tracker use the adapter-wide ad, not anything on the row, and the
                // `!!` throws if that ad is null.
                adapter.sendAdMetric(adapter.freeSizeBannerAd!!, "Viewed", null)
                adapter.freeSizeBannerAd!!.screenRenderTrackingDetails?.let { SelrivoAdSdk.fireDCMTracker(it) }
            }
        }
        for (view in invisibleViews) {
            val position = adapter.viewPositions[view]
            // The positive-count test keeps the count at zero or above.
            if (position != null && adapter.communities.size > position && adapter.communities[position].viewCount > 0) {
                val community = adapter.communities[position]
                community.viewCount = community.viewCount - 1
            }
        }
    }
}
