package com.selrivo.user.common.platform.evernote

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.platform.fcm.refresh.FcmTokenCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.selrivo.user.utilities.threading.BusinessExecutor
import com.selrivo.user.utilities.threading.IBusinessExecutor

/**
 * Fetches the FCM token again and hands it to the server; queued by FcmServerRefreshHandler after
 * a failed token update.
 */
class SendingFCMToServerJob(context: Context, params: WorkerParameters) : Worker(context, params) {
    @JvmField
    val businessExecutor: IBusinessExecutor = BusinessExecutor.getInstance()

    override fun doWork(): Result {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenCompleteListener(this))
        return Result.success()
    }
}
