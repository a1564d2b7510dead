/*
 * Fades the shimmer placeholder from fully opaque to transparent over refreshDelayMs milliseconds
 * and leaves it invisible.
 */
package app.dashboard.listeners

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ScrollView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment

class ShimmerFadeRunnable(private val fragment: HomeScreenFragment) : Runnable {
    override fun run() {
        val animate = AlphaAnimation(1f, 0f)
        animate.setDuration(fragment.refreshDelayMs.toLong())
        fragment.rootView.findViewById<ScrollView>(R.id.shimmerScrollView).startAnimation(animate)
        // Set right after starting the fade; the running animation still draws, and the view stays
        // hidden once it ends.
        fragment.rootView.findViewById<ScrollView>(R.id.shimmerScrollView).setVisibility(View.INVISIBLE)
    }
}
