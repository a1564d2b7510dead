/*
 * Advances the banner carousel by one page each time it runs, reading the current page from the
 * fragment's ViewPager2 and asking the fragment to move it. How it moves depends on how many
 * carousel items the fragment holds.
 */
package app.dashboard.listeners

import androidx.viewpager2.widget.ViewPager2
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class AutoSwipeBannerRunnable(homeScreenFragment: HomeScreenFragment) : Runnable {
    private val fragment: HomeScreenFragment = homeScreenFragment

    override fun run() {
        val fragment = this.fragment
        val viewPagerAdapter = fragment.rootView.findViewById<ViewPager2>(R.id.vpCarousel2)
        var currentItem = viewPagerAdapter.currentItem
        // With more than two items, index size-2 is treated as the last stop. For example, with 5
        // items, page 3 wraps to page 1 without animation, and page 1 advances to page 2.
        if (fragment.carouselItems.size > 2) {
            if (currentItem != fragment.carouselItems.size - 2) {
                fragment.setCarouselPage(currentItem + 1, true)
            } else {
                // Jump back to the first real item without animation
                fragment.setCarouselPage(1, false)
            }
        } else if (fragment.carouselItems.size == 2) {
            // With exactly two items, the pages toggle between 0 and 1.
            if (currentItem == 1) {
                currentItem = 0
            } else {
                currentItem++
            }
            fragment.setCarouselPage(currentItem, true)
        } else {
            // With zero or one item, the current page is set again, so it does not move.
            fragment.setCarouselPage(currentItem, true)
        }
    }
}
