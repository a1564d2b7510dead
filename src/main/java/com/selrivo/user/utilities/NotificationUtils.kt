package com.selrivo.user.utilities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Opens the system pages where the user lets the app notify. */
object NotificationUtils {

    /** The app's notification settings; newTask starts them outside the app's task. */
    @JvmStatic
    fun openNotificationSettings(activity: Activity, newTask: Boolean) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /** Where the notification permission is granted: the same page. */
    @JvmStatic
    fun goToNotificationPermissionSettings(activity: Activity, newTask: Boolean) {
        openNotificationSettings(activity, newTask)
    }
}
