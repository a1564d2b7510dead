package com.selrivo.user.common.platform.evernote

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.platform.fcm.refresh.FcmTokenRefreshEvent
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Sends the current FCM token to the server once a day, so the server keeps a live token.
 */
class FCMTokenHitJob(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            if (token != null) FcmServerRefreshHandler.eventBus.post(FcmTokenRefreshEvent(token))
        }
        return Result.success()
    }
}
