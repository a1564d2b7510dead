/*
 * Keeps a ping loop running while any activity is started. Each run checks
 * AppController.startedActivities and sends a session-active event through MetricsManager when the
 * session began within the refresh window. It then enqueues itself again after the inactivity
 * timeout. schedule and cancel share one tag, so cancelling by that tag before each enqueue leaves
 * a single pending request.
 */
package com.selrivo.user.modules.metrics

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.metrics.manager.MetricsManager
import com.selrivo.user.modules.metrics.utils.MetricSessionUtil
import java.util.concurrent.TimeUnit

/**
 * Runs once and reschedules itself after the inactivity timeout while activities are started.
 */
class MetricPingWorker(
    context: Context,
    parameters: WorkerParameters,
) : Worker(context, parameters) {

    override fun doWork(): Result {
        // With no started activities the loop ends: pending tagged work is cancelled and nothing
        // is rescheduled.
        if (AppController.startedActivities.size <= 0) {
            cancel()
            return Result.success()
        }

        val currentTime = System.currentTimeMillis()
        val sessionStartTime = MetricSessionUtil.sessionStartTime
        // refreshInterval must be set before this runs, since !! throws on null.
        val refreshInterval = MetricSessionUtil.refreshInterval!!

        // True when the session began within the last refreshInterval seconds; for example, with
        // refreshInterval 60 and now at 100000 ms, any start at or after 40000 ms sends the event.
        if (sessionStartTime >= currentTime - (refreshInterval * 1000)) {
            MetricsManager.instance.sendSessionActiveEvent()
        }
        // Falls back to 120 seconds when no inactivity timeout is set.
        schedule(MetricSessionUtil.inactivityTimeout ?: 120)
        return Result.success()
    }

    companion object {

        /**
         * Schedules Worker once after [scheduleAt] seconds.
         */
        fun schedule(scheduleAt: Int) {

            val workRequest =
                OneTimeWorkRequest.Builder(MetricPingWorker::class.java)
                    .setInitialDelay(
                        scheduleAt.toLong(),
                        TimeUnit.SECONDS
                    )
                    .addTag("MetricPingWorker")
                    .build()

            // avoid duplicate workers
            cancel()

            WorkManagerImpl
                .getInstance(AppController.instance)
                .enqueue(workRequest)
        }

        fun cancel() {
            WorkManagerImpl
                .getInstance(AppController.instance)
                .cancelAllWorkByTag("MetricPingWorker")
        }
    }
}
