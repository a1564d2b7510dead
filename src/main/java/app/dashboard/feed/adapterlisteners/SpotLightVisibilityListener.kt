/*
 * Turns list visibility changes into at most one impression per widget for each time it comes on
 * screen, using each widget's viewCount as a shown marker. Views map to positions through the
 * adapter's viewPositions, and unmapped views are skipped.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.common.ui.ListVisibilityTracker
import com.selrivo.user.modules.dashboard.ui.adapters.SpotLightAdapter

class SpotLightVisibilityListener(val adapter: SpotLightAdapter):ListVisibilityTracker.VisibilityTrackerListener{

    override fun onVisibilityChanged(visibleViews: MutableList<View>, invisibleViews: MutableList<View>) {

        // An impression fires only when the position is in range and viewCount is 0, and viewCount
        // then becomes 1.
        for (visibleView in visibleViews) {
            val pos = adapter.viewPositions[visibleView]
            if (pos != null) {
                // dont want to send an event twice
                if (adapter.widgets.size > pos && adapter.widgets.get(pos).viewCount == 0) {
                    adapter.widgets.get(pos).viewCount++
                    adapter.clickListener.onWidgetImpression(adapter.widgets.get(pos), pos)
                }
            }
        }
        // Going off screen brings viewCount back to 0, so the sequence shown (event), still shown
        // (none), hidden, shown again (event) reports twice.
        for (invisibleView in invisibleViews) {
            val pos = adapter.viewPositions[invisibleView]
            if (pos != null) {
                // after this view has gone out of screen can send another viewed event
                if (adapter.widgets.size > pos && adapter.widgets.get(pos).viewCount > 0) adapter.widgets.get(
                    pos
                ).viewCount--
            }
        }

    }
}
