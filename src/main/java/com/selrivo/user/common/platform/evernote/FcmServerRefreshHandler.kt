/*
 * Retries the FCM token upload after a failure. Once onStart registers this singleton on the event
 * bus, each refresh-failure event schedules a one-shot SendingFCMToServerJob and each success
 * event cancels it. Both handlers use the same unique work name, and the KEEP policy means a
 * failure while a retry is already pending leaves that retry in place.
 */
package com.selrivo.user.common.platform.evernote

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.selrivo.user.app.AppController
import com.selrivo.user.common.interfaces.platform.IPlatform
import com.selrivo.user.modules.userprofile.events.manager.IFcmTokenRefreshFail
import com.selrivo.user.modules.userprofile.events.manager.IFcmTokenRefreshedEvent
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe

object FcmServerRefreshHandler : IPlatform{
    val eventBus: IEventbus

    init {
        eventBus = EventbusImpl.instance
    }


    @Subscribe
    fun onFcmTokenRefreshedSuccess(event: IFcmTokenRefreshedEvent?) {

        WorkManager.getInstance(AppController.getAppContext()).cancelUniqueWork("SendingFCMJob_tag");

    }


    @Subscribe
    fun onSendServerTokenRefresh(fail: IFcmTokenRefreshFail?) {

        // The job waits 30 seconds and then needs a connected network before it runs.
        val request:OneTimeWorkRequest = OneTimeWorkRequest.Builder(SendingFCMToServerJob::class.java).setInitialDelay(30,TimeUnit.SECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED) // Require Network
                    .build())
            .build();

        WorkManager.getInstance(AppController.getAppContext())
            .enqueueUniqueWork("SendingFCMJob_tag", ExistingWorkPolicy.KEEP,request);

    }

    /**
     * This must run before events arrive, because until registration neither subscriber receives
     * anything.
     */
    override fun onStart() {
        Log.debug("FcmServerRefreshHandler","onStart")
        eventBus.register(this)
    }
}
