/*
 * Rebuilds the home screen carousel from each CarouselData emission. It refills the fragment's
 * carouselImages and sets indicators, padding and start page by item count. It then uses user
 * profile flags to decide whether to show the carousel and start auto-swiping. Null data or null
 * items hide the carousel, and data that arrives while the fragment has no view is dropped.
 */
package app.dashboard.listeners

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.dashboard.entity.CarouselData
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.logging.Log

class CarouselDataObserver(private val homeScreenFragment: HomeScreenFragment) : Observer<CarouselData?> {
    override fun onChanged(carouselData: CarouselData?) {
        // The shimmer is hidden on every emission, null included.
        homeScreenFragment.hideShimmer()
        if (carouselData == null) {
            homeScreenFragment.showCarousel(false)
        } else {
            Log.debug(homeScreenFragment.TAG, "carouseldata success")
            if (carouselData.items != null) {
                // Nothing is rebuilt while the fragment has no view.
                if (homeScreenFragment.view != null) {
                    // Auto-swipe stops before the lists are cleared, and the adapter is told about
                    // the empty lists before they are refilled. carouselItems is only cleared
                    // here; the refill goes into carouselImages alone.
                    homeScreenFragment.stopAutoSwipe()
                    homeScreenFragment.carouselImages.clear()
                    homeScreenFragment.carouselItems.clear()
                    homeScreenFragment.carouselAdapterLazy.notifyDataSetChanged()
                    val items = carouselData.items
                    val listSize = items.size
                    if (listSize > 2) {
                        // Pad both ends with the opposite edge items for endless swiping
                        homeScreenFragment.carouselImages.add(items[items.size - 1])
                        homeScreenFragment.carouselImages.addAll(items)
                        homeScreenFragment.carouselImages.add(items[0])
                        // Indicators count only the real items. Example: items A, B, C give
                        // carouselImages C, A, B, C, A of size 5, so there are 3 indicators and
                        // page 1 is A.
                        homeScreenFragment.addIndicators(homeScreenFragment.carouselImages.size - 2)
                        homeScreenFragment.setCarouselPadding(listSize, 0)
                        homeScreenFragment.setCarouselPage(1)
                        homeScreenFragment.updateTabIndicator(1)
                    } else if (listSize == 2) {
                        homeScreenFragment.carouselImages.addAll(items)
                        homeScreenFragment.addIndicators(homeScreenFragment.carouselImages.size)
                        homeScreenFragment.setCarouselPadding(listSize, 0)
                        homeScreenFragment.setCarouselPage(0)
                        homeScreenFragment.updateTabIndicator(0)
                    } else {
                        homeScreenFragment.carouselImages.addAll(items)

                        homeScreenFragment.rootView.findViewById<LinearLayout>(R.id.tabIndicator).hide()
                        homeScreenFragment.setCarouselPadding(listSize, 0)
                    }
                    homeScreenFragment.carouselAdapterLazy.notifyDataSetChanged()
                    // The carousel is shown only with no active flat or with the feed flag at 0,
                    // the reverse of the feed check in ActiveFlatObserver. Otherwise the
                    // visibility is left as it was.
                    if (TextUtils.isEmpty(AppController.getInstance().userProfile?.activeFlat) || (AppController.getInstance().userProfile?.isHomescreenFeedEnabled == 0)) {
                        homeScreenFragment.showCarousel(true)
                        // Indicators, unclipped padding and auto-swipe start only with more than
                        // one item.
                        if (carouselData.items.size > 1) {
                            homeScreenFragment.rootView.findViewById<LinearLayout>(R.id.tabIndicator).visibility = View.VISIBLE
                            homeScreenFragment.rootView.findViewById<ViewPager2>(R.id.vpCarousel2).clipToPadding = false
                            homeScreenFragment.autoSwipeBanner()
                        }
                    }
                }
            } else {
                homeScreenFragment.showCarousel(false)
            }
        }
    }
}
