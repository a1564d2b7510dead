/*
 * Shrinks a view's layout height from initialHeight to zero in step with the animation's progress,
 * then hides the view on the last frame; willChangeBounds tells the framework that the view's size
 * changes.
 */
package com.selrivo.user.utilities

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.selrivo.user.common.extensions.hide

class CollapseAnimation(val view: View, val initialHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {

        if (interpolatedTime == 1f) {
            view.hide()
        } else {
            // At interpolatedTime 0.25 with initialHeight 400, the height becomes 400 - 100 = 300
            // px.
            view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            view.requestLayout()
        }

    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
