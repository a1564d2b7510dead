/*
 * Shrinks ViewPager2 pages vertically as they leave the center: scaleY is 1.0 at position 0, 0.975
 * at ±0.5 and 0.95 at ±1.
 */
package admin.residentdetails.listeners

import android.view.View
import androidx.viewpager2.widget.ViewPager2

object DashboardPageTransformer: ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val offset = Math.abs(position)
        // Beyond ±1 the scale keeps falling, for example to 0.90 at position 2.
        view.scaleY = ( 1 - offset) * 0.05f + 0.95F
    }
}
