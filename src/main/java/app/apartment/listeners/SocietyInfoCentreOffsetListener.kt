/*
 * Tracks how far the centre screen's app bar has collapsed. It drives the progress indicator from
 * that share and switches the bar's background colour at the fully expanded and fully collapsed
 * ends. It also stores the last end reached in the activity's lastOffset.
 */
package app.apartment.listeners

import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.selrivo.user.bah.R
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity

class SocietyInfoCentreOffsetListener(private val centreActivity: SocietyInfoCentreActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 when expanded down to minus the total range, so a range of
        // 200 and an offset of -100 gives 0.5. A range of 0 gives NaN, which takes the in-between
        // branch.
        val scrollPercentage = -verticalOffset.toFloat() / centreActivity.binding.appBar.getTotalScrollRange()
        // 0f: fully expanded, 1f: fully collapsed, -1f: in between
        var newOffset = 0f
        if (scrollPercentage == 0f) {
            // If the bar was fully collapsed last time and is now fully expanded, it is collapsed
            // again. The early return leaves lastOffset and the progress indicator unchanged.
            if (centreActivity.lastOffset == 1f) {
                centreActivity.binding.appBar.setExpanded(false)
                return
            }
            centreActivity.binding.appBar.setBackgroundColor(
                ContextCompat.getColor(
                    centreActivity,
                    R.color.white_two
                )
            )
        } else if (scrollPercentage == 1.0f) {
            newOffset = 1.0f
            centreActivity.binding.appBar.setBackgroundColor(
                ContextCompat.getColor(
                    centreActivity,
                    com.selrivo.adsdk.R.color.white
                )
            )
        } else {
            newOffset = -1f
        }
        centreActivity.lastOffset = newOffset
        // The indicator gets the raw share from 0 to 1, not newOffset.
        centreActivity.binding.progressIndicator
            .setProgress(scrollPercentage)
    }
}
