package com.selrivo.user.app.pojo;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppConfig {
    @SerializedName("setting_quick_action")
    public String settingQuickAction = "1";
    @SerializedName("setting_notification_center")
    public String settingNotificationCenter = "0";

    public int reserved;

    @SerializedName("gcmToken")
    public String gcmToken;
    @SerializedName("deviceid")
    public String deviceId;
    @SerializedName("firstTime_user")
    public String firstTimeUser;
    @SerializedName("signUpStatus")
    public int signUpStatus;
    @SerializedName("Login_status")
    public boolean loginStatus;
    @SerializedName("valid_ID")
    public String lastValidationId;
    @SerializedName("trusted_partner_click_count")
    public int trustedPartnerClickCount;
    @SerializedName("last_card_time")
    public long lastCardTime;
    @SerializedName("filter_feed")
    public int filterFeedClickCount;
    @SerializedName("flat_drop_down")
    public int flatListClickCount;
    @SerializedName("is_welcome_popup_displayed")
    public String welcomePopupState;
    @SerializedName("PreApprove_Option_Delivery")
    public int showPreApproveOptionDelivery;
    @SerializedName("PreApprove_Option_Cab")
    public int showPreApproveOptionCab;
    @SerializedName("PreApprove_Option_Guest")
    public int showPreApproveOptionGuest;
    @SerializedName("PreApprove_Option_Count")
    public int showPreApproveOptionCount;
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
     * The key's spelling must stay as it is to keep matching stored values.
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
    
    /**
     * Prints a chosen subset of the fields. notificationSettingsEnabled is labelled
     * isNotificationsEnabled here, so log text does not match the JSON key.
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
