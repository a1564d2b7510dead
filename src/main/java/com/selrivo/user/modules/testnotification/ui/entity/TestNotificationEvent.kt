/*
 * Gathers the results of notification-related device checks in mutable fields and turns them into
 * a compact string. toFilteredJson copies only the set fields into a map under short keys. It also
 * adds the card id read from TestNotificationActivity at call time, serializes the map with Gson
 * and strips quotes and backslashes. equals and hashCode cover all twenty constructor properties
 * in the same order, while toString prints each of them, unset ones included.
 */
package com.selrivo.user.modules.testnotification.ui.entity

import com.google.gson.Gson
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity

// "-1" (or -1) marks a value that was not collected; such values are left out of the JSON.
class TestNotificationEvent(
    var isNetworkSlow: String = "-1",
    var isNotificationEnabled: String = "-1",
    var isFullScreenNotificationEnabled: String = "-1",
    var isApprovalChannelEnabled: String = "-1",
    var tokenCount: Int = -1,
    var tokenError: String = "-1",
    var isDeviceInSilentMode: String = "-1",
    var volumeLevel: Int = -1,
    var isVolumeLevelHigh: String = "-1",
    var isAppOnNotOptimizedList: String = "-1",
    var isPowerSavingModeEnabled: String = "-1",
    var isDndModeWhiteListed: String = "-1",
    var isPopOnScreenEnabled: String = "-1",
    var approvalChannelPojo: String = "-1",
    var inAppNotification: String = "-1",
    var tokenErrorReason: String = "-1",
    var canNotify: String = "-1",
    var isNotificationPaused: String = "-1",
    var activityCardId: String = "",
    var isNotificationPermissionGiven: String = "-1"
) {

    /**
     * Builds the map field by field, then serializes it. For example, isNetworkSlow = "1" and
     * tokenCount = 3 with all else unset gives {"net_slw":"1","tkn_cnt":"3"} from Gson and
     * {net_slw:1,tkn_cnt:3} after stripping. Key order follows HashMap iteration, not the order of
     * the checks.
     */
    fun toFilteredJson(): String {
        val hashMap: HashMap<String, String> = HashMap()
        if (isNetworkSlow != "-1") hashMap["net_slw"] = isNetworkSlow
        if (isNotificationEnabled != "-1") hashMap["app_notif"] = isNotificationEnabled
        if (isFullScreenNotificationEnabled != "-1") hashMap["fulsrn_notif"] = isFullScreenNotificationEnabled
        if (isApprovalChannelEnabled != "-1") hashMap["apval_cnl"] = isApprovalChannelEnabled
        // A count of 0 is kept and written as "0"; the template turns the Int into a string for
        // the String-valued map.
        if (tokenCount != -1) hashMap["tkn_cnt"] = "$tokenCount"
        if (tokenError != "-1") hashMap["tkn_err"] = tokenError
        if (isDeviceInSilentMode != "-1") hashMap["sln_md"] = isDeviceInSilentMode
        // volumeLevel itself has no key; only the derived isVolumeLevelHigh flag is written.
        if (isVolumeLevelHigh != "-1") hashMap["vol_lvl_hg"] = isVolumeLevelHigh
        if (isAppOnNotOptimizedList != "-1") hashMap["btry_opt"] = isAppOnNotOptimizedList
        if (isPowerSavingModeEnabled != "-1") hashMap["pwrsvg_md"] = isPowerSavingModeEnabled
        if (isDndModeWhiteListed != "-1") hashMap["dnd_whtlst"] = isDndModeWhiteListed
        if (isPopOnScreenEnabled != "-1") hashMap["pop_onscreen"] = isPopOnScreenEnabled
        if (approvalChannelPojo != "-1") hashMap["apvl_chnl_pojo"] = approvalChannelPojo
        if (inAppNotification != "-1") hashMap["e_intrcm"] = inAppNotification
        if (tokenErrorReason != "-1") hashMap["tkn_err_rsn"] = tokenErrorReason
        if (canNotify != "-1") hashMap["cn_notif"] = canNotify
        if (isNotificationPaused != "-1") hashMap["is_paus"] = isNotificationPaused
        // Read once into a local so the null check and the put use the same value. It comes from
        // TestNotificationActivity, not from this event, so it is outside equals and hashCode and
        // can differ between two calls on the same event.
        val activeCardId = TestNotificationActivity.activeCardId
        if (activeCardId != null) hashMap["notif_flow"] = activeCardId
        // Unlike the other fields, the unset marker here is the empty string (the default), so a
        // value of "-1" would be written; the property is non-null, so only the empty check
        // matters.
        if (!activityCardId.isNullOrEmpty()) hashMap["c_id"] = activityCardId
        if (isNotificationPermissionGiven != "-1") hashMap["notif_prmsn"] = isNotificationPermissionGiven
        // Removes every quote and backslash, including those Gson escapes inside values: a value
        // a"b becomes "a\"b" in the JSON and ab after both replacements.
        return Gson().toJson(hashMap).replace("\"", "").replace("\\", "")
    }

    /**
     * Compares all twenty properties, volumeLevel included, so two events whose filtered JSON is
     * identical can still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestNotificationEvent) return false

        if (isNetworkSlow != other.isNetworkSlow) return false
        if (isNotificationEnabled != other.isNotificationEnabled) return false
        if (isFullScreenNotificationEnabled != other.isFullScreenNotificationEnabled) return false
        if (isApprovalChannelEnabled != other.isApprovalChannelEnabled) return false
        if (tokenCount != other.tokenCount) return false
        if (tokenError != other.tokenError) return false
        if (isDeviceInSilentMode != other.isDeviceInSilentMode) return false
        if (volumeLevel != other.volumeLevel) return false
        if (isVolumeLevelHigh != other.isVolumeLevelHigh) return false
        if (isAppOnNotOptimizedList != other.isAppOnNotOptimizedList) return false
        if (isPowerSavingModeEnabled != other.isPowerSavingModeEnabled) return false
        if (isDndModeWhiteListed != other.isDndModeWhiteListed) return false
        if (isPopOnScreenEnabled != other.isPopOnScreenEnabled) return false
        if (approvalChannelPojo != other.approvalChannelPojo) return false
        if (inAppNotification != other.inAppNotification) return false
        if (tokenErrorReason != other.tokenErrorReason) return false
        if (canNotify != other.canNotify) return false
        if (isNotificationPaused != other.isNotificationPaused) return false
        if (activityCardId != other.activityCardId) return false
        if (isNotificationPermissionGiven != other.isNotificationPermissionGiven) return false
        return true
    }

    /**
     * Folds the same twenty properties in the same order as equals with the usual multiply-by-31
     * step, adding the Int fields directly; overflow wraps. Because every property is var,
     * changing one after the event is put in a hash-based set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = isNetworkSlow.hashCode()
        result = 31 * result + isNotificationEnabled.hashCode()
        result = 31 * result + isFullScreenNotificationEnabled.hashCode()
        result = 31 * result + isApprovalChannelEnabled.hashCode()
        result = 31 * result + tokenCount
        result = 31 * result + tokenError.hashCode()
        result = 31 * result + isDeviceInSilentMode.hashCode()
        result = 31 * result + volumeLevel
        result = 31 * result + isVolumeLevelHigh.hashCode()
        result = 31 * result + isAppOnNotOptimizedList.hashCode()
        result = 31 * result + isPowerSavingModeEnabled.hashCode()
        result = 31 * result + isDndModeWhiteListed.hashCode()
        result = 31 * result + isPopOnScreenEnabled.hashCode()
        result = 31 * result + approvalChannelPojo.hashCode()
        result = 31 * result + inAppNotification.hashCode()
        result = 31 * result + tokenErrorReason.hashCode()
        result = 31 * result + canNotify.hashCode()
        result = 31 * result + isNotificationPaused.hashCode()
        result = 31 * result + activityCardId.hashCode()
        result = 31 * result + isNotificationPermissionGiven.hashCode()
        return result
    }

    /**
     * Lists every property, unset "-1" values included, unlike toFilteredJson.
     */
    override fun toString(): String {
        return "TestNotificationEvent(" + "isNetworkSlow=" + isNetworkSlow + ", isNotificationEnabled=" + isNotificationEnabled + ", isFullScreenNotificationEnabled=" + isFullScreenNotificationEnabled + ", isApprovalChannelEnabled=" + isApprovalChannelEnabled + ", tokenCount=" + tokenCount + ", tokenError=" + tokenError + ", isDeviceInSilentMode=" + isDeviceInSilentMode + ", volumeLevel=" + volumeLevel + ", isVolumeLevelHigh=" + isVolumeLevelHigh + ", isAppOnNotOptimizedList=" + isAppOnNotOptimizedList + ", isPowerSavingModeEnabled=" + isPowerSavingModeEnabled + ", isDndModeWhiteListed=" + isDndModeWhiteListed + ", isPopOnScreenEnabled=" + isPopOnScreenEnabled + ", approvalChannelPojo=" + approvalChannelPojo + ", inAppNotification=" + inAppNotification + ", tokenErrorReason=" + tokenErrorReason + ", canNotify=" + canNotify + ", isNotificationPaused=" + isNotificationPaused + ", activityCardId=" + activityCardId + ", isNotificationPermissionGiven=" + isNotificationPermissionGiven + ')'
    }
}
