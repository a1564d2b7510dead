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

    void notifyApproveOnce(String userId, String notificationId, String source);

    void getNotificationList(String userId, String notificationId, String reason);

    void getPendingValidations(String userId, String notificationId);

    void notificationIssue(UserProfile userProfile, AppConfig appConfig);

    void acknowledgeNotification(long timestamp, String message, String title, String source, UserProfile userProfile, AppConfig appConfig);

    void hitTrackerUrl(String trackerUrl);

    void onStart();

    void sendNotificationStatus(String requestId, String action, String type);

    void validateUpdateListing(String notificationId, String message, ApprovalNotification approvalNotification, UserProfile userProfile, String externalUserId, SelriVoConstant.NotificationActionFrom source);

    void checkInternetConnection(String notificationId, int status);

    void setIntercom(String channel, String callId, UserProfile userProfile, String phoneNumber);

    /**
     * Shares its trailing parameters with validateUpdateListing but is keyed by request id
     * rather than notification id and message.
     */
    void validateVisitorFromNotification(String requestId, ApprovalNotification approvalNotification, UserProfile userProfile, String externalUserId, SelriVoConstant.NotificationActionFrom source);

    void getNotificationSettings(UserProfile userProfile, AppConfig appConfig);

    /**
     * isPush is an int, not a boolean like pll.
     */
    void updateAppNotificationSettings(UserProfile userProfile, AppConfig appConfig, String plc, boolean pll, int isPush, SelriVoConstant.NotificationSettingsType type);

    /**
     * isSMS is a String while isWA is a boolean, so callers pass the SMS flag as text.
     */
    void notifyDeclineReason(String key, String userId, String value, String isSMS, boolean isWA);

    /**
     * approve is a single String and allow an array here, while getAdvertisementCampaignData takes both as
     * single Strings.
     */
    void setNotificationRead(UserProfile userProfile, String approve, String[] allow);

    void startTestNotification(UserProfile userProfile, AppConfig appConfig);

    void saveNotificationSettings(UserProfile userProfile, AppConfig appConfig, NotificationSettings notificationSettings);

    void validateVisitor(String featureText, String featureId, String action, UserProfile userProfile, String plc, SelriVoConstant.NotificationActionFrom source);

    void getVehicleReminderDetails(String message, String text, String ratedStars);

    void startTestCall(UserProfile userProfile, AppConfig appConfig);

    void getAppNotificationSettings(UserProfile userProfile, AppConfig appConfig);

    void getVehicleReminderUpdateAction(String plc, String actionId, String pll);
    
    void getAdvertisementCampaignData(String message, String flatId, String approve, String allow, String text, String title);
}
