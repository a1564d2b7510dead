package app.dashboard.listeners

import com.selrivo.user.modules.metrics.utils.MetricSessionUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dashboard.entity.WidgetData
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers

/**
 * Observer to load widget data
 */
class HomeScreenWidgetsObserver(val fragment: HomeScreenFragment) : Observer<WidgetData?> {
    override fun onChanged(widgetData: WidgetData?) {
        // The shimmer is hidden on every emission, including null.
        fragment.hideShimmer()
        // proceed only if widget data is not null
        if (widgetData == null) {
            fragment.rootView.findViewById<RecyclerView>(R.id.rvWidgets).hide()
        } else {
            // Null or empty data hides the list. The adapter is still notified below.
            if (widgetData.data != null && !widgetData.data!!.isEmpty()) {
                // The contents are replaced, not appended.
                fragment.spotLightWidgets.clear()
                fragment.spotLightWidgets.addAll(widgetData.data!!)

                // spot light animation
                Log.d(fragment.TAG, "expandSpotlight")
                // Without a flat, none of the spotlight tracking runs, but the list is still
                // shown.
                fragment.flat?.apply {
                    Log.d(
                        fragment.TAG,
                        AppHelpers.concatStringLong(
                            "expandSpotlight sessionLength ",
                            sessionLength
                        )
                    )
                    // sessionLength is multiplied into milliseconds as minutes. For example, 30
                    // gives 30 * 60 * 1000 = 1,800,000 ms since sessionStartTime.
                    val isSessionTimedOut =
                        System.currentTimeMillis() - MetricSessionUtil.sessionStartTime > sessionLength * 60 * 1000
                    Log.d(
                        fragment.TAG, AppHelpers.concatObjectToString(
                            "expandSpotlight isSessionTimedOut ",
                            isSessionTimedOut
                        )
                    )
                    // spotlight widget will be there in zero index only, logic works only when we have some widgets
                    if (fragment.spotLightWidgets.size > 0) {
                        // get the widget at index zero
                        val topWidget = fragment.spotLightWidgets[0]
                        // another widget is tracked than the one at index zero
                        if (fragment.spotLightWidget != null && fragment.spotLightWidget!!.widgetId != topWidget!!.widgetId) {
                            // remove previous one
                            if (fragment.spotLightWidget != null) {
                                // The previously tracked widget stops animating before tracking
                                // moves to the new top widget.
                                fragment.spotLightWidget!!.shouldAnimate = false
                            }
                            // Tracking stays cleared unless the new top widget has expanded media.
                            fragment.spotLightWidget = null // start monitoring new one for spot light mode
                            // check if media is still expanded then keep track of this one
                            if (fragment.hasExpandedContent(topWidget)) {
                                fragment.spotLightWidget = topWidget
                                // runs after a second
                                fragment.handlerLazy.postDelayed(HomeScreenRetryRunnable(fragment), 1000)
                            }
                        } else { // we are already monitoring this widget
                            if (fragment.spotLightWidget != null && fragment.spotLightWidget!!.widgetId
                                    .equals(topWidget!!.widgetId)
                            ) {
                                // After a timeout, the same widget is re-tracked and a reload is
                                // scheduled instead of carrying its animation state over.
                                if (isSessionTimedOut) {
                                    // runs after a second
                                    fragment.spotLightWidget = topWidget
                                    fragment.handlerLazy.postDelayed(SpotlightRetrackExpandRunnable(fragment), 1000)
                                } else {
                                    // The new top item with the same id takes over the tracked
                                    // item's animation flags, so the animation state is not reset
                                    // by the list replacement.
                                    topWidget.shouldAnimate = fragment.spotLightWidget!!.shouldAnimate
                                    topWidget.startEndAnimation = fragment.spotLightWidget!!.startEndAnimation
                                    fragment.spotLightWidget = topWidget // this keeps a record of latest top card item
                                }
                            } else if (isSessionTimedOut && fragment.spotLightWidget == null) {
                                // nothing is tracked yet, track the top widget if its media is expanded
                                if (fragment.hasExpandedContent(topWidget)) {
                                    // Tracking starts here only after a session timeout and only
                                    // for a top widget with expanded media.
                                    fragment.spotLightWidget = topWidget
                                    fragment.handlerLazy.postDelayed(SpotlightTrackExpandRunnable(fragment), 1000)
                                }
                            }
                        }
                    }
                }
                fragment.rootView.findViewById<RecyclerView>(R.id.rvWidgets).show()
            } else {
                fragment.rootView.findViewById<RecyclerView>(R.id.rvWidgets).hide()
            }
            // Runs for both non-empty and empty data, but not for null.
            fragment.spotLightAdapterLazy.notifyDataSetChanged()
        }
    }
}
