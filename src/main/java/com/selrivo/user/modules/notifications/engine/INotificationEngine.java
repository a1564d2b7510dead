package com.selrivo.user.modules.notifications.engine;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

/**
 * Every method returns void, so results cannot come back from these calls and must reach callers
 * some other way.
 */
public interface INotificationEngine {

    void acknowledgeNotification(String userId, String notificationId, String source);

    void dismissNotification2(String userId, String notificationId, String reason);

    void markNotificationRead(String userId, String notificationId);

    void refreshValidation(UserProfile userProfile, AppConfig appConfig);

    void showNotification(long timestamp, String message, String title, String source, UserProfile userProfile, AppConfig appConfig);

    void cancelNotification(String tag);

    void onStart();

    void handleApprovalAction(String requestId, String action, String type);

    void handleApprovalNotification(String notificationId, String message, ApprovalNotification approvalNotification, UserProfile userProfile, String externalUserId, SelriVoConstant.NotificationActionFrom source);

    void updateNotificationStatus(String notificationId, int status);

    void handleIntercomCall(String channel, String callId, UserProfile userProfile, String phoneNumber);

    /**
     * Shares its trailing parameters with handleApprovalNotification but is keyed by request id
     * rather than notification id and message.
     */
    void handleApprovalRequest(String requestId, ApprovalNotification approvalNotification, UserProfile userProfile, String externalUserId, SelriVoConstant.NotificationActionFrom source);

    void refreshDailyHelp(UserProfile userProfile, AppConfig appConfig);

    /**
     * isPush is an int, not a boolean like pll.
     */
    void applySettingsType(UserProfile userProfile, AppConfig appConfig, String plc, boolean pll, int isPush, SelriVoConstant.NotificationSettingsType type);

    /**
     * isSMS is a String while isWA is a boolean, so callers pass the SMS flag as text.
     */
    void updateSettingFlag(String key, String userId, String value, String isSMS, boolean isWA);

    /**
     * approve is a single String and allow an array here, while showApprovalDialog takes both as
     * single Strings.
     */
    void updateNotificationIds(UserProfile userProfile, String approve, String[] allow);

    void refreshCaptureState(UserProfile userProfile, AppConfig appConfig);

    void saveNotificationSettings(UserProfile userProfile, AppConfig appConfig, NotificationSettings notificationSettings);

    void handleNotificationAction(String featureText, String featureId, String action, UserProfile userProfile, String plc, SelriVoConstant.NotificationActionFrom source);

    void sendFeedback(String message, String text, String ratedStars);

    void fetchSettings(UserProfile userProfile, AppConfig appConfig);

    void syncSettings(UserProfile userProfile, AppConfig appConfig);

    void handleReminderAction(String plc, String actionId, String pll);
    
    void showApprovalDialog(String message, String flatId, String approve, String allow, String text, String title);
}
