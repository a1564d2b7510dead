/*
 * Holds one user's profile as Gson maps it from JSON keys through the @SerializedName annotations,
 * and exposes each value through getters and setters. Most flags are kept exactly as received,
 * either as strings or as ints. getCombinedUserPlan and getCombinedUserPlanStatus choose between
 * two SocietyPlan objects. They prefer the user's own plan when its code marks it as premium, and
 * otherwise fall back to the society's highest plan. toString prints almost every field for
 * logging or debugging.
 */
package com.selrivo.user.modules.userprofile.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivo.user.modules.flats.entity.SocietyPlan;

/**
 * This is a POJO class for User Profile.
 */
public class UserProfile {
    @SerializedName("userid")
    public String userid;
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("umobile")
    public String uMobile;
    @SerializedName("country_code")
    public String uCountryCode;
    @SerializedName("flatid")
    public String activeFlat;
    @SerializedName("api_key")
    public String apiKey;
    @SerializedName("erp_key")
    public String erpKey;
    @SerializedName("userimage")
    public String image;
    @SerializedName("isNotificationEnabled")
    public String isNotificationEnabled = "1";
    @SerializedName("totalNotices")
    private long totalNotices = 0;
    @Expose
    @SerializedName("latitude")
    public String latitude;
    @Expose
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("totalNotifications")
    private long totalNotifications = 0;
    @SerializedName("isAdmin")
    private int isAdmin;
    /**
     * The JSON key is mapped straight onto a boolean, so the server value must be a JSON boolean
     * for parsing to succeed.
     */
    @SerializedName("user_profile_info")
    private boolean isUserProfileInfoAvailable;
    @Expose
    @SerializedName("society_highest_plan")
    private SocietyPlan societyHighestPlan;
    @SerializedName("profile_completion_percentage")
    private int profileCompletionPercentage;
    @Expose
    @SerializedName("user_plan")
    private SocietyPlan userPlan;
    @SerializedName("analytics_transporter")
    public String analyticsTransporter;
    @SerializedName("enable_new_admin_console")
    public String enableNewAdminConsole;
    @SerializedName("passcode")
    public String passcode;
    @SerializedName("address")
    public String address;
    @SerializedName("has_admin_role")
    public String hasAdminRole;
    @SerializedName("polls_disabled_for_society")
    public String isPollsDisabled;
    @SerializedName("r2g_enabled")
    public String r2gEnabled;
    @SerializedName("is_homescreen_feed_enabled")
    private int isHomescreenFeedEnabled;
    @SerializedName("is_communication_enabled")
    private int isCommunicationEnabled;
    @SerializedName("country_info")
    public CountryInfoModel countryInfoModel;
    /**
     * Starts as true and can be changed through the Boolean setter below.
     */
    @SerializedName("run_proactive_notification_check")
    private boolean shouldRunProActiveNotificationCheck = true;
    @SerializedName("year_in_rewind_end_date")
    private int floatingWidgetLastDate;
    /**
     * Defaults to 7 when the key is missing.
     */
    @SerializedName("test_notify_metric_after_days")
    private int sendMetricAfterDays = 7;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getuMobile() {
        return uMobile;
    }

    public String getuCountryCode() {
        return uCountryCode;
    }

    public String getActiveFlat() {
        return activeFlat;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getErpKey() {
        return erpKey;
    }

    public String getImage() {
        return image;
    }

    public String getIsNotificationEnabled() {
        return isNotificationEnabled;
    }

    /**
     * The argument is unboxed into a primitive field, so it must not be null.
     */
    public void setShouldRunProActiveNotificationCheck(Boolean shouldRunProActiveNotificationCheck) {
        this.shouldRunProActiveNotificationCheck = shouldRunProActiveNotificationCheck;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getShouldRunProActiveNotificationCheck() {
        return shouldRunProActiveNotificationCheck;
    }

    public long getTotalNotices() {
        return totalNotices;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public long getTotalNotifications() {
        return totalNotifications;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public boolean getIsUserProfileInfoAvailable() {
        return isUserProfileInfoAvailable;
    }

    public SocietyPlan getSocietyHighestPlan() {
        return societyHighestPlan;
    }

    public int getProfileCompletionPercentage() {
        return profileCompletionPercentage;
    }

    public SocietyPlan getUserPlan() {
        return userPlan;
    }

    /**
     * The user's own plan takes priority only when its code equals the USER_PREMIUM_PLAN constant
     * name. Any other code, or a null userPlan, falls through to the society's highest plan. The
     * method returns null only when that plan is also missing. For example, if userPlan has a
     * non-premium code and societyHighestPlan is present, the society plan's name is returned.
     */
    public String getCombinedUserPlan() {
        if (userPlan != null && UserPlanCode.USER_PREMIUM_PLAN.name().equals(userPlan.getCode()))
            return userPlan.getName();

        if (societyHighestPlan != null)
            return societyHighestPlan.getName();
        return null;
    }

    /**
     * Uses the same priority as getCombinedUserPlan but returns the plan code instead of the name.
     * In the premium case this is always the USER_PREMIUM_PLAN constant's name, because that is
     * the only code that passes the check.
     */
    public String getCombinedUserPlanStatus() {
        if (userPlan != null && UserPlanCode.USER_PREMIUM_PLAN.name().equals(userPlan.getCode()))
            return userPlan.getCode();
        if (societyHighestPlan != null)
            return societyHighestPlan.getCode();
        return null;
    }

    public String getAnalyticsTransporter() {
        return analyticsTransporter;
    }

    public String getEnableNewAdminConsole() {
        return enableNewAdminConsole;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the same field as getIsUserProfileInfoAvailable; the two names are interchangeable.
     */
    public boolean isUserProfileInfoAvailable() {
        return this.isUserProfileInfoAvailable;
    }
    public String getIsPollsDisabled() {
        return this.isPollsDisabled;
    }
    public String getR2gEnabled() {
        return this.r2gEnabled;
    }

    public String getHasAdminRole() {
        return hasAdminRole;
    }
    public int getIsHomescreenFeedEnabled() {
        return isHomescreenFeedEnabled;
    }

    public CountryInfoModel getCountryInfoModel() {
        return countryInfoModel;
    }

    public void setTotalNotifications(long count) {
        this.totalNotifications = count;
    }

    /**
     * @param isAdmin set the value of {@link #isAdmin}
     */
    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setProfileCompletionPercentage(int profileCompletionPercentage) {
        this.profileCompletionPercentage = profileCompletionPercentage;
    }

    public void setSocietyHighestPlan(SocietyPlan societyHighestPlan) {
        this.societyHighestPlan = societyHighestPlan;
    }

    public void setUserPlan(SocietyPlan userPlan) {
        this.userPlan = userPlan;
    }

    public void setTotalNotices(long count) {
        this.totalNotices = count;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setuMobile(String uMobile) {
        this.uMobile = uMobile;
    }

    public void setuCountryCode(String uCountryCode) {
        this.uCountryCode = uCountryCode;
    }

    public void setActiveFlat(String activeFlat) {
        this.activeFlat = activeFlat;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setErpKey(String erpKey) {
        this.erpKey = erpKey;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsNotificationEnabled(String isNotificationEnabled) {
        this.isNotificationEnabled = isNotificationEnabled;
    }

    public void setAnalyticsTransporter(String analyticsTransporter) {
        this.analyticsTransporter = analyticsTransporter;
    }

    public void setEnableNewAdminConsole(String enableNewAdminConsole) {
        this.enableNewAdminConsole = enableNewAdminConsole;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Writes the same field as setIsUserProfileInfoAvailable below.
     */
    public void setUserProfileInfoAvailable(boolean userProfileInfoAvailable) {
        isUserProfileInfoAvailable = userProfileInfoAvailable;
    }

    public void setIsUserProfileInfoAvailable(boolean isUserProfileInfoAvailable) {
        this.isUserProfileInfoAvailable = isUserProfileInfoAvailable;
    }

    public void setHasAdminRole(String hasAdminRole) {
        this.hasAdminRole = hasAdminRole;
    }

    public void setIsPollsDisabled(String isPollsDisabled) {
        this.isPollsDisabled = isPollsDisabled;
    }

    public void setR2gEnabled(String r2gEnabled) {
        this.r2gEnabled = r2gEnabled;
    }

    public void setCountryInfoModel(CountryInfoModel countryInfoModel) {
        this.countryInfoModel = countryInfoModel;
    }

    public void setIsHomescreenFeedEnabled(int isHomescreenFeedEnabled) {
        this.isHomescreenFeedEnabled = isHomescreenFeedEnabled;
    }

    public int getIsCommunicationEnabled() {
        return isCommunicationEnabled;
    }

    public void setIsCommunicationEnabled(int isCommunicationEnabled) {
        this.isCommunicationEnabled = isCommunicationEnabled;
    }

    public int getSendMetricAfterDays() {
        return sendMetricAfterDays;
    }

    public void setSendMetricAfterDays(int sendMetricAfterDays) {
        this.sendMetricAfterDays = sendMetricAfterDays;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes every field except shouldRunProActiveNotificationCheck and
        // floatingWidgetLastDate. Null strings print as null. The plan and country objects print
        // through their own toString.
        return "UserProfile{" +
                "userid='" + userid + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", uMobile='" + uMobile + '\'' +
                ", uCountryCode='" + uCountryCode + '\'' +
                ", activeFlat='" + activeFlat + '\'' +
                ", apiKey='" + apiKey + '\'' +
                ", erpKey='" + erpKey + '\'' +
                ", image='" + image + '\'' +
                ", isNotificationEnabled='" + isNotificationEnabled + '\'' +
                ", totalNotices=" + totalNotices +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", totalNotifications=" + totalNotifications +
                ", isAdmin=" + isAdmin +
                ", isUserProfileInfoAvailable=" + isUserProfileInfoAvailable +
                ", societyHighestPlan=" + societyHighestPlan +
                ", profileCompletionPercentage=" + profileCompletionPercentage +
                ", userPlan=" + userPlan +
                ", analyticsTransporter='" + analyticsTransporter + '\'' +
                ", enableNewAdminConsole='" + enableNewAdminConsole + '\'' +
                ", passcode='" + passcode + '\'' +
                ", address='" + address + '\'' +
                ", hasAdminRole='" + hasAdminRole + '\'' +
                ", isPollsDisabled='" + isPollsDisabled + '\'' +
                ", r2gEnabled='" + r2gEnabled + '\'' +
                ", isHomescreenFeedEnabled=" + isHomescreenFeedEnabled +
                ", isCommunicationEnabled=" + isCommunicationEnabled +
                ", countryInfoModel=" + countryInfoModel +
                ", sendMetricAfterDays=" + sendMetricAfterDays +
                '}';
    }
}
