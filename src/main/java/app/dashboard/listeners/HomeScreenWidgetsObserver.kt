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
class HomeScreenWidgetsObserver(val fs: HomeScreenFragment) : Observer<WidgetData?> {
    override fun onChanged(widgetData: WidgetData?) {
        // The shimmer is hidden on every emission, including null.
        fs.hideShimmer()
        // proceed only if widget data is not null
        if (widgetData == null) {
            fs.rootView.findViewById<RecyclerView>(R.id.rvWidgets).hide()
        } else {
            // Null or empty data hides the list. The adapter is still notified below.
            if (widgetData.data != null && !widgetData.data!!.isEmpty()) {
                // The contents are replaced, not appended.
                fs.spotLightWidgets.clear()
                fs.spotLightWidgets.addAll(widgetData.data!!)

                // spot light animation
                Log.d(fs.TAG, "expandSpotlight")
                // Without a flat, none of the spotlight tracking runs, but the list is still
                // shown.
                fs.flat?.apply {
                    Log.d(
                        fs.TAG,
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
                        fs.TAG, AppHelpers.concatObjectToString(
                            "expandSpotlight isSessionTimedOut ",
                            isSessionTimedOut
                        )
                    )
                    // spotlight widget will be there in zero index only, logic works only when we have some widgets
                    if (fs.spotLightWidgets.size > 0) {
                        // get the widget at index zero
                        val topWidget = fs.spotLightWidgets[0]
                        // another widget is tracked than the one at index zero
                        if (fs.spotLightWidget != null && fs.spotLightWidget!!.widgetId != topWidget!!.widgetId) {
                            // remove previous one
                            if (fs.spotLightWidget != null) {
                                // The previously tracked widget stops animating before tracking
                                // moves to the new top widget.
                                fs.spotLightWidget!!.shouldAnimate = false
                            }
                            // Tracking stays cleared unless the new top widget has expanded media.
                            fs.spotLightWidget = null // start monitoring new one for spot light mode
                            // check if media is still expanded then keep track of this one
                            if (fs.hasExpandedContent(topWidget)) {
                                fs.spotLightWidget = topWidget
                                // runs after a second
                                fs.handlerLazy.postDelayed(HomeScreenRetryRunnable(fs), 1000)
                            }
                        } else { // we are already monitoring this widget
                            if (fs.spotLightWidget != null && fs.spotLightWidget!!.widgetId
                                    .equals(topWidget!!.widgetId)
                            ) {
                                // After a timeout, the same widget is re-tracked and a reload is
                                // scheduled instead of carrying its animation state over.
                                if (isSessionTimedOut) {
                                    // runs after a second
                                    fs.spotLightWidget = topWidget
                                    fs.handlerLazy.postDelayed(SpotlightRetrackExpandRunnable(fs), 1000)
                                } else {
                                    // The new top item with the same id takes over the tracked
                                    // item's animation flags, so the animation state is not reset
                                    // by the list replacement.
                                    topWidget.shouldAnimate = fs.spotLightWidget!!.shouldAnimate
                                    topWidget.startEndAnimation = fs.spotLightWidget!!.startEndAnimation
                                    fs.spotLightWidget = topWidget // this keeps a record of latest top card item
                                }
                            } else if (isSessionTimedOut && fs.spotLightWidget == null) {
                                // nothing is tracked yet, track the top widget if its media is expanded
                                if (fs.hasExpandedContent(topWidget)) {
                                    // Tracking starts here only after a session timeout and only
                                    // for a top widget with expanded media.
                                    fs.spotLightWidget = topWidget
                                    fs.handlerLazy.postDelayed(SpotlightTrackExpandRunnable(fs), 1000)
                                }
                            }
                        }
                    }
                }
                fs.rootView.findViewById<RecyclerView>(R.id.rvWidgets).show()
            } else {
                fs.rootView.findViewById<RecyclerView>(R.id.rvWidgets).hide()
            }
            // Runs for both non-empty and empty data, but not for null.
            fs.spotLightAdapterLazy.notifyDataSetChanged()
        }
    }
}
