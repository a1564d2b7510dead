/*
 * Builds three full-size oval rings under its children, plus one AnimatorSet that scales each ring
 * from 0.4 to 1 while fading it out. The animations repeat without end, and the rings are spaced a
 * third of a cycle apart.
 */
package com.selrivo.user.modules.communication.ui.p2pCalling

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * Rings that grow and fade behind the answer button of an incoming call.
 */
class RippleBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    val rippleViews = ArrayList<View>()
    val animatorSet = AnimatorSet()
    var isAnimationRunning = false

    init {
        val animators = ArrayList<Animator>()
        for (i in 0 until RIPPLE_COUNT) {
            val ring = View(context)
            ring.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#664FC3F7"))
            }
            // The animators change only scale and alpha, so the rings stay hidden until something
            // makes them visible.
            ring.visibility = View.INVISIBLE
            // Index 0 puts each ring under the rings added before it and under children added
            // later.
            addView(ring, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            rippleViews.add(ring)
            // With 3 rings and 3000 ms, the delays are 0, 1000 and 2000 ms. startDelay applies
            // only before the first cycle, but equal cycle lengths keep the offsets.
            val delay = i * DURATION / RIPPLE_COUNT
            for (property in arrayOf("ScaleX", "ScaleY")) {
                animators.add(ObjectAnimator.ofFloat(ring, property, 0.4f, 1f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    startDelay = delay
                    duration = DURATION
                })
            }
            animators.add(ObjectAnimator.ofFloat(ring, "Alpha", 1f, 0f).apply {
                repeatCount = ObjectAnimator.INFINITE
                startDelay = delay
                duration = DURATION
            })
        }
        // The nine animators start together when the set starts, and each still waits out its own
        // delay.
        animatorSet.playTogether(animators)
    }

    companion object {
        private const val RIPPLE_COUNT = 3
        private const val DURATION = 3000L
    }
}
