/*
 * A single shared page transformer that shrinks pages vertically as they move away from the centre
 * of a ViewPager2.
 */
package app.dashboard.listeners

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer private constructor() : ViewPager2.PageTransformer {

    companion object {
        @JvmField
        val instance: ScalePageTransformer = ScalePageTransformer()
    }

    override fun transformPage(page: View, f: Float) {
        // For example, f=0 gives 1.0, f=±0.5 gives 0.975 and f=±1 gives 0.95. For offsets beyond
        // ±1, such as f=2, the result drops further, to 0.90.
        page.scaleY = (1 - Math.abs(f)) * 0.05f + 0.95f
    }
}
