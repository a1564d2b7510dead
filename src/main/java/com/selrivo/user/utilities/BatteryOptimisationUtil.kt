/*
 * Reports whether the system applies battery optimisation to this app's package.
 */
package com.selrivo.user.utilities

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.PowerManager

import com.selrivo.user.utilities.logging.Log

object BatteryOptimisationUtil {
    fun isBatteryOptimised(activity: Activity): Boolean {
        var isOptimised = true
        // Below API 23 the check is skipped, so the method returns true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packageName = activity.packageName
            Log.log("packageName", "" + packageName)
            val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            // The app counts as optimised exactly when it is not on the ignore-optimisations list.
            isOptimised =pm.isIgnoringBatteryOptimizations(packageName)==false
        }
        return isOptimised
    }
}
