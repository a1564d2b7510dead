/*
 * When the compat nudge animation ends, queues HomeScreenAnimationRunnable on the scroll-nudge
 * ImageView's message queue instead of running it inside the callback.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.widget.ImageView
import app.dashboard.listeners.HomeScreenAnimationRunnable

public class NudgeCompatAnimationEndCallback(  private val  fragment: HomeScreenFragment): androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
    public override fun onAnimationEnd(drawable: android.graphics.drawable.Drawable?) {
        fragment.rootView.findViewById<ImageView>(com.selrivo.user.bah.R.id.iv_scroll_nudget).post(
            HomeScreenAnimationRunnable(fragment)
        )
    }
}
