/*
 * Runs the second stage of the troubleshooting screen, which
 * StartNotificationSoundTroubleshootingListener attaches and starts. The start callback tints the
 * notification-received icon red and queues TroubleshootingTestNotificationTask on the view
 * model's businessExecutor. The end callback logs the filtered JSON of testNotificationEvent,
 * which the earlier stage has already filled.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.animation.Animator

import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.utilities.logging.Log

import app.text.AppHelpers
import app.notifications.tasks.TroubleshootingTestNotificationTask

internal class StartTestNotificationListener(private val fragment: TestNotificationTroubleshootingFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Handle the case when the animation starts
        if (fragment.shouldRunChecks) {
            // When shouldRunChecks is true, neither the tint nor the task runs, but onAnimationEnd
            // still logs the event.
            return
        }
        AppHelpers.setImageTintCompat(
            fragment,
            R.color.MGRed,
            fragment.binding.notificationReceivedStatus
        )
        val viewModel: BaseViewModel = fragment.viewModel
        Log.log("TestNotificationTroubleshootingViewModel", "startTestNotification")
        viewModel.businessExecutor.execute(TroubleshootingTestNotificationTask.instance)
    }

    override fun onAnimationEnd(animation: Animator) {
        Log.log("EVENT COMPLETED", "onAnimationEnd: ${fragment.viewModel.testNotificationEvent.toFilteredJson()}")
    }

    override fun onAnimationCancel(animation: Animator) {
        // Handle the case when the animation is canceled
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Handle the case when the animation repeats
    }
}
