/*
 * Supplies the progress animation: each call inflates a new Animator from R.animator.progress_anim
 * with the application context, so callers never share one instance.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.animation.Animator
import android.animation.AnimatorInflater

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R

internal object TestNotificationAnimSetProvider : () -> Animator {
    override fun invoke(): Animator {
        return AnimatorInflater.loadAnimator(AppController.appContext, R.animator.progress_anim)
    }
}
