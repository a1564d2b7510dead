/*
 * Moves the dashboard banner pager one page forward on each run. A padded list of more than two
 * banners follows different rules from a list of two or fewer.
 */
package admin.residentdetails.listeners

import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin

class BannerAutoSwipeTask(private val activity: AdminDashboardActivityKotlin) : Runnable {
    override fun run() {
        var currentItem = activity.binding.viewPager.currentItem
        val size = activity.banners.size
        var smoothScroll = false
        var nextItem = 1
        // Example: with 5 padded banners, current 3 (size - 2) keeps nextItem at 1 with no
        // animation, while current 2 goes smoothly to 3.
        if (size > 2) {
            // On the last real banner jump back to the first one without animation
            if (currentItem != activity.banners.size - 2) {
                currentItem++
                nextItem = currentItem
                smoothScroll = true
            }
        } else {
            // Two banners alternate between 0 and 1. With one banner currentItem is unchanged, so
            // the pager is set to the page it already shows.
            if (activity.banners.size == 2) {
                if (currentItem == 1) {
                    currentItem = 0
                } else {
                    currentItem++
                }
            }
            nextItem = currentItem
            smoothScroll = true
        }
        activity.binding.viewPager.setCurrentItem(nextItem, smoothScroll)
    }
}
