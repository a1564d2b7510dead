package admin.residentdetails.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin
import com.selrivo.user.modules.dashboard.entity.CarouselData

/**
 * Rebuilds the banner carousel on every CarouselData that has items.
 */
class DashboardBannerObserver(private val activity: AdminDashboardActivityKotlin) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        val data = response as CarouselData?
        if (data != null && data.items != null) {
            // Pending swipe callbacks and the timer stop before the list is cleared, so no swipe
            // runs against a half-built list.
            activity.handler.removeCallbacksAndMessages(null)
            activity.timer.cancel()
            activity.bannerList.clear()
            activity.indicatorViews.clear()
            activity.bannersAdapterVP2.notifyDataSetChanged()
            val items = data.items!!
            val size = items.size
            if (size > 2) {
                // Pad both ends with the opposite end's item so the carousel can wrap around
                activity.bannerList.add(items[size - 1])
                activity.bannerList.addAll(items)
                activity.bannerList.add(items[0])
                // Example: items A, B, C give [C, A, B, C, A]. The count is 3 because it leaves
                // out the two padding entries, and position 1 is the real A.
                activity.setBannerCount(activity.bannerList.size - 2)
                activity.addIndicatorDots(size, 0)
                activity.binding.viewPager.setCurrentItem(1, true)
                activity.setCurrentBannerPosition(1)
            } else if (size == 2) {
                activity.bannerList.addAll(items)
                activity.setBannerCount(activity.bannerList.size)
                activity.addIndicatorDots(size, 0)
                activity.binding.viewPager.setCurrentItem(0, true)
                activity.setCurrentBannerPosition(0)
            } else {
                // With one or no banner, the indicator stays hidden and auto-swipe never starts.
                activity.bannerList.addAll(items)
                activity.binding.tabIndicator.hide()
                activity.addIndicatorDots(size, 0)
            }
            activity.bannersAdapterVP2.notifyDataSetChanged()
            activity.showBanners(activity.bannerList.size > 0)
            // This checks the real item count, not the padded list.
            if (data.items!!.size > 1) {
                activity.binding.tabIndicator.visibility = View.VISIBLE
                activity.binding.viewPager.clipToPadding = false
                activity.startAutoSwipe()
            }
        }
    }
}
