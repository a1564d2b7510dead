/*
 * Rebuilds the dashboard banner carousel when new carousel data arrives. It stops pending swipes,
 * clears the banners and indicators, refills them, then restarts auto-swipe when there is more
 * than one item. More than two items are padded at both ends so the pager can wrap, two items are
 * added as they are, and one or zero items hide the tab indicator. Null data or a null item list
 * changes nothing.
 */
package admin.residentdetails.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin
import com.selrivo.user.modules.dashboard.entity.CarouselData

class DashboardBannerObserver(private val activity: AdminDashboardActivityKotlin) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        val data = response as CarouselData?
        if (data != null && data.items != null) {
            // Callbacks and the timer are cancelled first so a scheduled swipe cannot run against
            // the list while it is being emptied.
            activity.handler.removeCallbacksAndMessages(null)
            activity.autoSwipeTimer.cancel()
            activity.banners.clear()
            activity.indicatorViews.clear()
            activity.carouselAdapter.notifyDataSetChanged()
            val items = data.items!!
            val size = items.size
            if (size > 2) {
                // Pad both ends with the opposite end's item so the carousel can wrap around
                activity.banners.add(items[size - 1])
                activity.banners.addAll(items)
                activity.banners.add(items[0])
                // Example: items A, B, C give [C, A, B, C, A]; position 1 is the real A.
                activity.addIndicatorViews(size)
                activity.binding.viewPager.setCurrentItem(1, true)
                activity.updateIndicators(1)
            } else if (size == 2) {
                activity.banners.addAll(items)
                activity.addIndicatorViews(size)
                activity.binding.viewPager.setCurrentItem(0, true)
                activity.updateIndicators(0)
            } else {
                activity.banners.addAll(items)
                activity.binding.tabIndicator.hide()
                activity.addIndicatorViews(size)
            }
            activity.carouselAdapter.notifyDataSetChanged()
            activity.updateBannerVisibility(activity.banners.size > 0)
            // Counts the raw items, not the padded banners, so a single item never gets the
            // indicator or auto-swipe.
            if (data.items!!.size > 1) {
                activity.binding.tabIndicator.visibility = View.VISIBLE
                activity.binding.viewPager.clipToPadding = false
                activity.restartAutoSwipe()
            }
        }
    }
}
