/*
 * Holds app-wide settings, counters, timestamps and session flags as one object that Gson maps to
 * and from JSON, with each annotated field bound to the key in its @SerializedName. Fields are
 * public, so callers may write them directly or through the matching setter; both end in the same
 * field and neither path checks the value. Fields without an annotation, such as contactNumber and
 * selectedFlat, use their own name as the JSON key under Gson's default naming. toString gives a
 * one-line text form of a subset of the fields.
 */
package com.selrivo.user.app.pojo;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Relies on the implicit no-argument constructor: Gson uses it when reading, so field initializers
 * run first and any key absent from the JSON keeps its initial value.
 */
public class AppConfig {
    /**
     * Defaults to "1" rather than null; a JSON object without setting_quick_action still yields
     * "1" here, and the flag is text, so compare strings, not numbers.
     */
    @SerializedName("setting_quick_action")
    public String settingQuickAction = "1";
    /**
     * Defaults to "0" by the same constructor rule as settingQuickAction.
     */
    @SerializedName("setting_notification_center")
    public String settingNotificationCenter = "0";

    /**
     * Fields with no initializer read as 0, false or null when their key is missing, so a zero
     * count or timestamp can mean the value was never stored.
     */
    @SerializedName("maybeCount")
    public int maybeCount;

    @SerializedName("gcmToken")
    public String gcmToken;
    @SerializedName("deviceid")
    public String deviceId;
    /**
     * Held as a String, not a boolean, so tests of this state must compare text.
     */
    @SerializedName("firstTime_user")
    public String firstTimeUser;
    @SerializedName("signUpStatus")
    public int signUpStatus;
    /**
     * Gson matches keys case-sensitively, so the capitalised Login_status must be kept exactly for
     * stored JSON to fill loginStatus.
     */
    @SerializedName("Login_status")
    public boolean loginStatus;
    /**
     * Field name and key differ: JSON under valid_ID lands in lastValidationId, so searches of
     * stored JSON need the key, not the field name.
     */
    @SerializedName("valid_ID")
    public String lastValidationId;
    @SerializedName("trusted_partner_click_count")
    public int trustedPartnerClickCount;
    @SerializedName("last_card_time")
    public long lastCardTime;
    /**
     * The keys filter_feed and flat_drop_down fill fields named as click counts; renaming the Java
     * field leaves the JSON unchanged while the annotation stays, but editing the key stops
     * existing data from mapping.
     */
    @SerializedName("filter_feed")
    public int filterFeedClickCount;
    @SerializedName("flat_drop_down")
    public int flatListClickCount;
    @SerializedName("is_welcome_popup_displayed")
    public String welcomePopupState;
    /**
     * The four pre-approve values are separate ints, each under its own capitalised key, and their
     * setters store any int as given.
     */
    @SerializedName("PreApprove_Option_Delivery")
    public int showPreApproveOptionDelivery;
    @SerializedName("PreApprove_Option_Cab")
    public int showPreApproveOptionCab;
    @SerializedName("PreApprove_Option_Guest")
    public int showPreApproveOptionGuest;
    @SerializedName("PreApprove_Option_Count")
    public int showPreApproveOptionCount;
    /**
     * Stored as a long although the key says date; the unit is whatever the writer used, as
     * nothing here converts it.
     */
    @SerializedName("next_rating_trigger_date")
    public long ratingTriggerDate;
    @SerializedName("last_additional_check_time")
    public long lastAdditionalCheckTime;
    @SerializedName("last_rate_now_clicked")
    public long lastRateNowClicked;
    @SerializedName("last_app_rating_version")
    public String lastAppRatingVersion;

    @SerializedName("allow_future_entry")
    public int allowFutureEntry;
    @SerializedName("Admin_New_Count")
    public int adminNewCount;
    /**
     * The key text recommandedVersion is spelled differently from the field and must stay as
     * written to match JSON already produced with it.
     */
    @SerializedName("recommandedVersion")
    public String recommendedVersion;
    @SerializedName("lastCheckDeprecatedVersion")
    public String lastCheckDeprecatedVersion;

    @SerializedName("nextSendMetricTimestamp")
    public long nextSendMetricTimestamp;

    @SerializedName("lastCachedImageTimeStamp")
    public long lastCachedImageTimeStamp;

    @SerializedName("explore_more_nudge_count")
    public int exploreMoreNudgeCount;
    @SerializedName("spotlight_expanded_time")
    public long spotlightExpandedTime;

    /**
     * An int code; nothing in this class maps it to a theme.
     */
    @SerializedName("splashTheme")
    public int splashTheme;

    @SerializedName("inAppUpdateLastCheckTime")
    public long inAppUpdateLastCheckTime;

    @SerializedName("ftu_video_show_count")
    public int ftuVideoShowCount;

    @SerializedName("notificationSettingsEnabled")
    public int notificationSettingsEnabled;

    @SerializedName("hasStartedPurchaseFlow")
    public boolean hasStartedPurchaseFlow;

    /** The e-intercom contact number; null when none is set. */
    public String contactNumber;

    /** The flat last chosen on an approval screen. */
    public String selectedFlat;
    
    /**
     * Each setter below is a plain assignment with no check or side effect, the same as writing
     * the public field directly.
     */
    public void setAdminNewCount(int adminNewCount) {
        this.adminNewCount = adminNewCount;
    }

    public void setAllowFutureEntry(int allowFutureEntry) {
        this.allowFutureEntry = allowFutureEntry;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExploreMoreNudgeCount(int exploreMoreNudgeCount) {
        this.exploreMoreNudgeCount = exploreMoreNudgeCount;
    }

    public void setFilterFeedClickCount(int filterFeedClickCount) {
        this.filterFeedClickCount = filterFeedClickCount;
    }

    public void setFirstTimeUser(String firstTimeUser) {
        this.firstTimeUser = firstTimeUser;
    }

    public void setFlatListClickCount(int flatListClickCount) {
        this.flatListClickCount = flatListClickCount;
    }

    public void setFtuVideoShowCount(int ftuVideoShowCount) {
        this.ftuVideoShowCount = ftuVideoShowCount;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public void setHasStartedPurchaseFlow(boolean hasStartedPurchaseFlow) {
        this.hasStartedPurchaseFlow = hasStartedPurchaseFlow;
    }

    public void setInAppUpdateLastCheckTime(long inAppUpdateLastCheckTime) {
        this.inAppUpdateLastCheckTime = inAppUpdateLastCheckTime;
    }

    public void setLastAdditionalCheckTime(long lastAdditionalCheckTime) {
        this.lastAdditionalCheckTime = lastAdditionalCheckTime;
    }

    public void setLastAppRatingVersion(String lastAppRatingVersion) {
        this.lastAppRatingVersion = lastAppRatingVersion;
    }

    public void setLastCachedImageTimeStamp(long lastCachedImageTimeStamp) {
        this.lastCachedImageTimeStamp = lastCachedImageTimeStamp;
    }

    public void setLastCardTime(long lastCardTime) {
        this.lastCardTime = lastCardTime;
    }

    public void setLastCheckDeprecatedVersion(String lastCheckDeprecatedVersion) {
        this.lastCheckDeprecatedVersion = lastCheckDeprecatedVersion;
    }

    public void setLastRateNowClicked(long lastRateNowClicked) {
        this.lastRateNowClicked = lastRateNowClicked;
    }

    public void setLastValidationId(String lastValidationId) {
        this.lastValidationId = lastValidationId;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMaybeCount(int maybeCount) {
        this.maybeCount = maybeCount;
    }

    public void setNextSendMetricTimestamp(long nextSendMetricTimestamp) {
        this.nextSendMetricTimestamp = nextSendMetricTimestamp;
    }

    public void setNotificationSettingsEnabled(int notificationSettingsEnabled) {
        this.notificationSettingsEnabled = notificationSettingsEnabled;
    }

    public void setRatingTriggerDate(long ratingTriggerDate) {
        this.ratingTriggerDate = ratingTriggerDate;
    }

    public void setRecommendedVersion(String recommendedVersion) {
        this.recommendedVersion = recommendedVersion;
    }

    public void setSettingNotificationCenter(String settingNotificationCenter) {
        this.settingNotificationCenter = settingNotificationCenter;
    }

    public void setSettingQuickAction(String settingQuickAction) {
        this.settingQuickAction = settingQuickAction;
    }

    public void setShowPreApproveOptionCab(int showPreApproveOptionCab) {
        this.showPreApproveOptionCab = showPreApproveOptionCab;
    }

    public void setShowPreApproveOptionCount(int showPreApproveOptionCount) {
        this.showPreApproveOptionCount = showPreApproveOptionCount;
    }

    public void setShowPreApproveOptionDelivery(int showPreApproveOptionDelivery) {
        this.showPreApproveOptionDelivery = showPreApproveOptionDelivery;
    }

    public void setShowPreApproveOptionGuest(int showPreApproveOptionGuest) {
        this.showPreApproveOptionGuest = showPreApproveOptionGuest;
    }

    public void setSignUpStatus(int signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    public void setSplashTheme(int splashTheme) {
        this.splashTheme = splashTheme;
    }

    public void setSpotlightExpandedTime(long spotlightExpandedTime) {
        this.spotlightExpandedTime = spotlightExpandedTime;
    }

    public void setTrustedPartnerClickCount(int trustedPartnerClickCount) {
        this.trustedPartnerClickCount = trustedPartnerClickCount;
    }

    public void setWelcomePopupState(String welcomePopupState) {
        this.welcomePopupState = welcomePopupState;
    }

    /**
     * Lists a subset of the fields; recommendedVersion, splashTheme, maybeCount and both untagged
     * fields are among those left out, and notificationSettingsEnabled is printed under the label
     * isNotificationsEnabled.
     */
    @NonNull
    @Override
    public String toString() {
        return "AppConfig{" +
                "gcmToken='" + gcmToken + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", firstTimeUser='" + firstTimeUser + '\'' +
                ", signUpStatus=" + signUpStatus +
                ", loginStatus=" + loginStatus +
                ", lastValidationId='" + lastValidationId + '\'' +
                ", trustedPartnerClickCount=" + trustedPartnerClickCount +
                ", lastCardTime=" + lastCardTime +
                ", filterFeedClickCount=" + filterFeedClickCount +
                ", flatListClickCount=" + flatListClickCount +
                ", welcomePopupState='" + welcomePopupState + '\'' +
                ", settingQuickAction='" + settingQuickAction + '\'' +
                ", settingNotificationCenter='" + settingNotificationCenter + '\'' +
                ", showPreApproveOptionDelivery=" + showPreApproveOptionDelivery +
                ", showPreApproveOptionCab=" + showPreApproveOptionCab +
                ", showPreApproveOptionGuest=" + showPreApproveOptionGuest +
                ", showPreApproveOptionCount=" + showPreApproveOptionCount +
                ", ratingTriggerDate='" + ratingTriggerDate + '\'' +
                ", exploreMoreNudgeCount=" + exploreMoreNudgeCount +
                ", ftuVideoShowCount=" + ftuVideoShowCount +
                ", isNotificationsEnabled=" + notificationSettingsEnabled +
                ", lastAdditionalCheckTime=" + lastAdditionalCheckTime +
                ", hasStartedPurchaseFlow=" + hasStartedPurchaseFlow +
                '}';
    }
}
