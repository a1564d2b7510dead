/*
 * Dismisses the upgrade sheet when the animation it listens to ends; the other three callbacks do
 * nothing.
 */
package com.selrivo.user.modules.userprofile.ui

import android.animation.Animator

class UpgradePlanAnimatorListener(private val fragment: UpgradePlanFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.dismiss()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
