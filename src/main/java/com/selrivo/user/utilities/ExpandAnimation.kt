/*
 * Grows a view's layout height from zero toward targetHeight as the animation runs, then sets
 * WRAP_CONTENT on the last frame so the view keeps its natural size.
 */
package com.selrivo.user.utilities

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(val view: View, val targetHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {

        // At 0.5 with targetHeight 300, the height is 150 px.
        val height = if (interpolatedTime == 1f)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            (targetHeight * interpolatedTime).toInt()

        view.layoutParams.height = height
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
