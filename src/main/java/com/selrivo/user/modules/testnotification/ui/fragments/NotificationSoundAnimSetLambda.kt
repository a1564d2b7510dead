/*
 * Provides a shared factory for the notification sound step; every call inflates a new Animator
 * from progress_anim using the application context.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.animation.Animator
import android.animation.AnimatorInflater
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R

class NotificationSoundAnimSetLambda : Function0<Animator> {
    override operator fun invoke(): Animator {
        return AnimatorInflater.loadAnimator(
            AppController.appContext,
            R.animator.progress_anim
        )
    }

    companion object {
        val instance = NotificationSoundAnimSetLambda()
    }
}
