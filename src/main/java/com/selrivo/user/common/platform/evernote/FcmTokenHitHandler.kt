/*
 * Schedules FCMTokenHitJob to run every 24 hours whenever the network is connected and the battery
 * is not low. Enqueuing under a unique name with KEEP means that repeated onStart calls leave an
 * existing schedule in place rather than restarting its period.
 */
package com.selrivo.user.common.platform.evernote

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.selrivo.user.app.AppController
import com.selrivo.user.common.interfaces.platform.IPlatform
import com.selrivo.user.utilities.logging.Log

import java.util.concurrent.TimeUnit

class FcmTokenHitHandler : IPlatform {
    override fun onStart() {
        Log.debug("FcmTokenHitHandler","onStart")

        val mPeriodicWorkRequest :PeriodicWorkRequest = PeriodicWorkRequest.Builder(FCMTokenHitJob::class.java,24,TimeUnit.HOURS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED) // Require Network
                    .setRequiresBatteryNotLow(true)
                    .build())
            .build();

        WorkManager.getInstance(AppController.getAppContext()).enqueueUniquePeriodicWork("FCMTokenHitJob_tag", ExistingPeriodicWorkPolicy.KEEP,mPeriodicWorkRequest)

    }

    companion object {

        /**
         * This shared instance is created on first access to the companion, and the schedule
         * starts only when onStart is called on it.
         */
        var instance = FcmTokenHitHandler()

    }


}
