/*
 * Shows a vehicle entry notification and then stops itself, so each start of the service handles
 * one notification. onStartCommand reads the title, subtitle, flat id, payload and visit status
 * from the intent. With all three texts present, a "VEHICLE_IN" status posts
 * FetchReminderDetailsEvent and waits for a success or failure event on the main thread. Any other
 * status shows a plain notification straight away. Missing data closes the service after 500 ms.
 * Every path that shows a notification then removes the foreground notification and calls
 * stopSelf.
 */
package com.selrivo.user.common.platform

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerFailure
import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerSuccess
import com.selrivo.user.modules.notifications.ui.NotificationReminderActivity
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.logging.Log
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleNotificationForegroundService() : Service() {
    /**
     * The bus is registered in onCreate and unregistered in onDestroy, so reminder replies reach
     * this service only while it is alive.
     */
    val mEventBus by lazy {
        EventbusImpl.getInstance()
    }
    private var notificationTitle: String? = null
    private var notificationSubtitle: String? = null
    private var reminderFlatId: String? = null
    private var notificationPayload: Bundle? = null
    private var visitStatus: String? = null
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val notificationHelper by lazy {
        NotificationHelper(this)
    }
    /**
     * This runnable is posted on the main-thread handler; onDestroy removes it along with every
     * other pending callback.
     */
    private val closeRunnable by lazy {
        Runnable { stopForegroundService() }
    }

    /**
     * Opens the splash screen with the original payload extras, used whenever no reminder is
     * available.
     */
    private fun showVehicleNotification() {
        val contentIntent = Intent(AppController.getAppContext(), SplashActivity::class.java)
        notificationPayload?.let {
            contentIntent.putExtras(it)
        }
        // The id is the current time in milliseconds modulo 100000000, which always fits in an
        // Int, e.g. 1234567890123 gives 67890123, so notifications sent at different times rarely
        // replace each other.
        val uniqueNotificationId = (System.currentTimeMillis() % 100000000).toInt()
        notificationHelper.sendVehicleNotification(
            notificationTitle,
            notificationSubtitle,
            null,
            contentIntent,
            uniqueNotificationId
        )
        stopForegroundService()
    }

    /**
     * Both branches drop the foreground notification: STOP_FOREGROUND_REMOVE on API 24 and above,
     * stopForeground(true) before that.
     */
    private fun stopForegroundService() {
        Log.getInstance().log(TAG, "stopForegroundService")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.getInstance().log(TAG, "onCreate")
        // Registering here, before onStartCommand runs, ensures the service is already subscribed
        // when the reply to the event posted there arrives.
        mEventBus.register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper.createDefaultChannels()
            // Setting builder for a notification that might be visible to the user.
            val notificationBuilder = NotificationCompat.Builder(
                this,
                "selrivo_bah_silent_channel"
            )
                .setContentTitle("SelriVo")
                .setSmallIcon(R.drawable.abd_logo_notification)
                .setOngoing(true)
                .setContentText("SelriVo" + " app is running")
            val notification = notificationBuilder.build()
            // On API 29 and above the foreground call declares the phone-call service type; below
            // API 26 startForeground is never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    99834789,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                )
            } else {
                startForeground(
                    99834789,
                    notification
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.getInstance().log(TAG, "onDestroy")
        mEventBus.unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.getInstance().log(TAG, "onStartCommand")
        // Each start overwrites the fields from the new intent, so a second start before a reply
        // arrives changes the texts that reply will show.
        notificationTitle = intent?.extras?.getString("vehicleNotificationTitle")
        notificationSubtitle = intent?.extras?.getString("vehicleNotificationSubtitle")
        reminderFlatId = intent?.extras?.getString("reminder_flat_id")
        notificationPayload = intent?.extras?.getBundle("vehicleNotificationPayload")
        visitStatus = intent?.extras?.getString("vehicleNotificationVisitStatus")
        if (!notificationTitle.isNullOrEmpty() &&
                !notificationSubtitle.isNullOrEmpty() &&
                !reminderFlatId.isNullOrEmpty()) {
            // Only a "VEHICLE_IN" status looks up reminders for the flat; the null check above
            // makes the non-null assertion hold.
            if (visitStatus == "VEHICLE_IN") {
                mEventBus.post(FetchReminderDetailsEvent(reminderFlatId!!))
            } else {
                showVehicleNotification()
            }
        } else {
            // Missing title, subtitle or flat id shows nothing; the service closes after a 500 ms
            // delay.
            handler.postDelayed(closeRunnable, 500)
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, since
        // the intent data would be gone.
        return START_NOT_STICKY
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehicleReminderManagerFailure(event: IReminderDetailManagerFailure) {
        Log.getInstance().log(TAG, "onVehicleReminderManagerFailure: ${event.getMessage()}")
        showVehicleNotification()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehicleReminderManagerSuccess(event: IReminderDetailManagerSuccess) {
        Log.getInstance().log(TAG, "onVehicleReminderManagerSuccess: ${event.getReminders()}")
        val reminders = event.getReminders()
        // Only the first reminder is used; an autoDismissTime of null or 0 becomes 30000, e.g.
        // null gives 30000 and 5000 stays 5000.
        if (reminders.isNotEmpty()) {
            // reminders without an auto dismiss time are dismissed after 30 seconds
            val reminder =
                if (reminders[0].autoDismissTime != null) {
                    if (reminders[0].autoDismissTime == 0L) reminders[0].copy(autoDismissTime = 30000L)
                    else reminders[0]
                }
                else reminders[0].copy(autoDismissTime = 30000L)
            // For urgent reminders the screen is woken and the full-screen intent is passed on;
            // otherwise that argument is null and only the content intent opens the reminder
            // screen.
            if (reminder.isUrgent == true) {
                CommonUtility.wakeScreen()
            }
            val fullscreenIntent =
                Intent(applicationContext, NotificationReminderActivity::class.java).apply {
                    putExtra("entry_text", notificationTitle)
                    putExtra("reminder", reminder)
                    putExtra(
                        "reminder_source",
                        "VEHICLE_ENTRY"
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            val contentIntent =
                Intent(applicationContext, NotificationReminderActivity::class.java).apply {
                    putExtra(
                        "vehicleNotificationClicked",
                        true
                    )
                    putExtra("entry_text", notificationTitle)
                    putExtra("reminder", reminder)
                    putExtra("reminder_source", "VEHICLE_ENTRY")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            val uniqueNotificationId = (System.currentTimeMillis() % 100000000).toInt()
            notificationHelper.sendVehicleNotification(
                notificationTitle,
                notificationSubtitle,
                if (reminder.isUrgent == true) fullscreenIntent else null,
                contentIntent,
                uniqueNotificationId
            )
            // The reminder notification replaces the plain one, so the service stops here without
            // calling showVehicleNotification.
            stopForegroundService()
        }
        else {
            // An empty reminder list falls back to the plain notification, the same as a failure.
            showVehicleNotification()
        }
    }

    companion object {
        private const val TAG = "VehicleForegroundService"
    }
}
