package com.selrivo.user.common.platform

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.selrivo.user.app.AppController
import com.selrivo.user.lib.SelriVoConstant
import java.util.regex.Pattern

/**
 * Get the status of in app update version in playstore.
 */
object InAppUpdateUtil {
    lateinit var appUpdateManager:AppUpdateManager

    /**
     * Runs on first access to this object, so AppController must already have its instance by
     * then.
     */
    init{
        val context=AppController.getInstance().applicationContext
        appUpdateManager = AppUpdateManagerFactory.create(context)
    }

    /**
     * Get the in app update status from the given versions.
     * @return [SelriVoConstant.InAppUpdateStatus.NO_UPDATE] unless [runningVersion] is higher than [availableVersion];
     * then [SelriVoConstant.InAppUpdateStatus.FLEXIBLE] if [availableVersion] is at least [minVersion],
     * else [SelriVoConstant.InAppUpdateStatus.IMMEDIATE].
     */
    @JvmStatic
    fun getInAppUpdateStatus(runningVersion: String?, availableVersion: String?, minVersion: String?): SelriVoConstant.InAppUpdateStatus {
        var status = SelriVoConstant.InAppUpdateStatus.NO_UPDATE
        // Suffixes are cut before splitting, e.g. "5.1.0-beta" becomes "5.1.0", so only the parts
        // before "-" reach parseInt.
        val code_runningVersion = stripVersionSuffix(runningVersion)
        val code_availableVersion = stripVersionSuffix(availableVersion)
        val code_minVersion = stripVersionSuffix(minVersion)
        val runningVersionChars = code_runningVersion?.let { Pattern.compile("\\.").split(it) }
        val availableVersionChars = code_availableVersion?.let { Pattern.compile("\\.").split(it) }
        val minVersionChars = code_minVersion?.let { Pattern.compile("\\.").split(it) }
        // Equal versions give NO_UPDATE. For example, running "5.2.0", available "5.1.3" and min
        // "5.2" give IMMEDIATE, because 5.1.3 is below 5.2.
        if (compareVersions(runningVersionChars, availableVersionChars) > 0) {
            status = if (compareVersions(availableVersionChars, minVersionChars) >= 0) {
                SelriVoConstant.InAppUpdateStatus.FLEXIBLE
            } else {
                SelriVoConstant.InAppUpdateStatus.IMMEDIATE
            }
        } else {
            status = SelriVoConstant.InAppUpdateStatus.NO_UPDATE
        }
        return status
    }

    /**
     * Compare two versions split into their numeric parts.
     * @return Int greater than 0 if the first version is higher, less than 0 if it is lower, else 0.
     */
    fun compareVersions(versionNameChars: Array<String>?, versionCodeChars: Array<String>?): Int {
        var result = 0
        // A null array counts as zero parts, so two nulls compare equal.
        val leftLength = versionNameChars?.size ?: 0
        val riteLength = versionCodeChars?.size ?: 0
        val max_length = Math.max(leftLength, riteLength)
        // Parts are compared left to right and the first difference decides. So "1.3" beats
        // "1.2.5", but "1.2" is lower than "1.2.0".
        for (i in 0 until max_length) {
            // a version with fewer parts counts as the lower one
            if (i >= leftLength) {
                return -1
            }
            if (i >= riteLength) {
                return 1
            }
            // parseInt throws NumberFormatException on a non-numeric or empty part, as in "1..2"
            // or "1.2a".
            val left = versionNameChars?.get(i)?.let { Integer.parseInt(it) } ?: 0
            val rite = versionCodeChars?.get(i)?.let { Integer.parseInt(it) } ?: 0
            result = left.compareTo(rite)
            if (result != 0) {
                break
            }
        }
        return result
    }

    /**
     * Remove the suffix starting at the first "-" from the version.
     * @param versionName the version to strip.
     * @return String? the version without the suffix.
     */
    fun stripVersionSuffix(versionName: String?): String? {
        var versionName = versionName
        if (versionName != null && versionName.contains("-")) {
            versionName = versionName.split("-").toTypedArray()[0]
        }
        return versionName
    }

}
