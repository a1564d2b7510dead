/*
 * Declares the engine operations for notifications, visitor approvals, notification settings,
 * intercom numbers, test notifications and calls, vehicle reminders and advertisement campaigns.
 * Every method returns void, so no result comes back to the caller through a return value. The
 * user and flat are passed either as id strings or through a UserProfile, with an AppConfig added
 * where the call needs configuration.
 */
package com.selrivo.user.modules.notifications.engine;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

public interface INotificationEngine {

    void notifyApproveOnce(String validationId, String flatId, String userId);

    /**
     * pageNo is a String here, whereas NotificationRestInterface.getNotificationList takes an int
     * pageNum.
     */
    void getNotificationList(String userId, String flatId, String pageNo);

    void getPendingValidations(String userId, String flatId);

    void notificationIssue(UserProfile userProfile, AppConfig appConfig);

    /**
     * acknowledgeTime is the only numeric argument; the attempt, notification id and carrier name
     * are all passed as Strings.
     */
    void acknowledgeNotification(long acknowledgeTime, String notificationAttempt, String notificationId, String carrierName, UserProfile userProfile, AppConfig appConfig);

    void hitTrackerUrl(String trackerUrl);

    void onStart();

    void sendNotificationStatus(String notificationId, String status, String userId);

    void validateUpdateListing(String eventKey, String eventValue, ApprovalNotification notification, UserProfile userProfile, String eventName, SelriVoConstant.NotificationActionFrom actionFrom);

    void checkInternetConnection(String url, int timeout);

    void setIntercom(String phoneNumber, String alternatePhoneNumber, UserProfile userProfile, String selectedFlatId);

    /**
     * Shares its trailing parameters with validateUpdateListing but is keyed by the approval status
     * rather than an event key and value.
     */
    void validateVisitorFromNotification(String approvalStatus, ApprovalNotification notification, UserProfile userProfile, String eventName, SelriVoConstant.NotificationActionFrom actionFrom);

    void getNotificationSettings(UserProfile userProfile, AppConfig appConfig);

    /**
     * Changes one setting through a key and a boolean value, whereas saveNotificationSettings
     * takes a whole NotificationSettings object.
     */
    void updateAppNotificationSettings(UserProfile userProfile, AppConfig appConfig, String key, boolean value, int groupIndex, SelriVoConstant.NotificationSettingsType type);

    /**
     * type is a boolean here, unlike the String and enum type parameters elsewhere in this
     * interface.
     */
    void notifyDeclineReason(String validationId, String initiator, String flatId, String acknowledgedByMobileNo, boolean type);

    /**
     * notificationIds is an array, so several notifications can be named in a single call.
     */
    void setNotificationRead(UserProfile userProfile, String type, String[] notificationIds);

    void startTestNotification(UserProfile userProfile, AppConfig appConfig);

    void saveNotificationSettings(UserProfile userProfile, AppConfig appConfig, NotificationSettings notificationSettings);

    /**
     * Takes an explicit validUrl and validationId along with the approval status, where
     * validateVisitorFromNotification takes an ApprovalNotification instead.
     */
    void validateVisitor(String validUrl, String validationId, String approvalStatus, UserProfile userProfile, String eventName, SelriVoConstant.NotificationActionFrom actionFrom);

    void getVehicleReminderDetails(String flatId, String placementId, String userId);

    void startTestCall(UserProfile userProfile, AppConfig appConfig);

    void getAppNotificationSettings(UserProfile userProfile, AppConfig appConfig);

    void getVehicleReminderUpdateAction(String actionId, String reminderId, String userId);
    
    /**
     * plc and pll have the same names as query parameters of
     * NotificationRestInterface.getApprovalCampaign, which also takes userid, flatid, app_version
     * and device_type.
     */
    void getAdvertisementCampaignData(String userId, String flatId, String appVersion, String deviceType, String plc, String pll);
}
