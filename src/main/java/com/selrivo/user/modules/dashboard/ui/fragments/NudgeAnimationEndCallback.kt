/*
 * Restarts the fragment's animatable each time its animation ends, so the nudge animation keeps
 * looping.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

public class NudgeAnimationEndCallback(  private val  fragment: HomeScreenFragment): android.graphics.drawable.Animatable2.AnimationCallback() {
    public override fun onAnimationEnd(drawable: android.graphics.drawable.Drawable?) {
        super.onAnimationEnd(drawable)
        fragment.animatable.start()
    }
}
