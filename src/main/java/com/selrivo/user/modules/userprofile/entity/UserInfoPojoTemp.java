/*
 * Holds one user's profile and society settings as Gson decodes them from JSON, with each field
 * bound to a JSON key through @SerializedName. Values come in through Gson, the setters or the
 * public fields, and go out through the getters. Every accessor only reads or writes its field,
 * except getDashboardTabsList, which swaps null for an empty list, and toString, which builds a
 * debug string. Feature switches come in mixed Java types (String, int, Integer, boolean), so each
 * must be compared in its own type. Field initializers act as defaults that stay in place when a
 * key is missing from the JSON.
 */
package com.selrivo.user.modules.userprofile.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivo.user.modules.ecomm.entity.TrustedOverlayData;
import com.selrivo.user.modules.flats.entity.DashboardTabs;
import com.selrivo.user.modules.flats.entity.NotificationCount;
import com.selrivo.user.modules.flats.entity.SocietyPlan;
import com.selrivo.user.modules.shared.Overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * The class declares no constructor, so Java supplies a no-argument one; Gson calls it, which runs
 * every field initializer before the JSON values are written. A key absent from the payload
 * therefore leaves the initial value, for example ecomFlow stays "0" and sendMetricAfterDays stays
 * 7. Several fields are public and also have accessors, so writes through the field and through
 * the setter are both possible and behave the same.
 */
public class UserInfoPojoTemp {

    /**
     * String fields are read with Gson's String adapter, which also takes a bare JSON number or
     * boolean and stores its text, so userid 42 in the payload becomes the string "42". A missing
     * key leaves null, since these fields have no initializer.
     */
    @Expose
    @SerializedName("userid")
    public String userid;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("umobile")
    public String uMobile;

    /**
     * The JSON key differs from the field name, as it does for many fields here; search by the
     * quoted key when matching this class against a payload.
     */
    @Expose
    @SerializedName("country_code")
    public String uCountryCode;

    @Expose
    @SerializedName("activeflat")
    public String activeFlat;

    @Expose
    @SerializedName("api_key")
    public String apiKey;
    @Expose
    @SerializedName("erp_access_key")
    public String erpKey;
    @Expose
    @SerializedName("preapproval")
    public String preapproval;
    @Expose
    @SerializedName("lock_user_profile")
    public String lockUserProfile;
    @Expose
    @SerializedName("setting_profile_lock")
    public String settingProfileLock;
    @Expose
    @SerializedName("resident_to_guard_calling")
    public String residentToGuardCalling;
    @Expose
    @SerializedName("delegate_delivery")
    public String delegateDelivery;
    @Expose
    @SerializedName("secondaryeintercom")
    public String secondaryEIntercom;
    @Expose
    @SerializedName("publish_eintercom")
    public String publishEIntercom;
    /**
     * The key is "verification_mode" but the field is systemMode. "I" is the value held when the
     * payload omits this key.
     */
    @Expose
    @SerializedName("verification_mode")
    public String systemMode = "I";
    /**
     * A boxed Integer with initial value 0; setRoleId can still store null, and unboxing a null
     * result of getRoleId into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("roleid")
    public Integer roleId = 0;
    /**
     * Typed as Object, so Gson fills it with its generic tree types: a JSON object becomes a Map,
     * an array a List, and numbers become Double, so {"level":2} arrives as a map holding 2.0.
     * Callers must cast what getUserProfileInfo returns.
     */
    @Expose
    @SerializedName("user_profile_info")
    public Object userProfileInfo = null;
    @Expose
    @SerializedName("image")
    public String userImage;
    /**
     * Uses the fully qualified Flat type from the flats entity package. Stays null when the key is
     * missing; getFlats returns it without a null check.
     */
    @Expose
    @SerializedName("flats")
    private ArrayList<com.selrivo.user.modules.flats.entity.Flat> flats = null;
    /**
     * Null when "non_mg_flats" is absent, and getNonMGFlats returns that null unchanged.
     */
    @Expose
    @SerializedName("non_mg_flats")
    private ArrayList<NonMGFlat> nonMGFlats = null;
    @Expose
    @SerializedName("overlay")
    private Overlay overlay;
    /**
     * One of three SocietyPlan fields, read from "user_plan", "society_plan" and
     * "society_highest_plan"; each is filled only from its own key.
     */
    @Expose
    @SerializedName("user_plan")
    private SocietyPlan userPlan;
    @Expose
    @SerializedName("societyid")
    public String societyid;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("passcode")
    public String passcode;
    @Expose
    @SerializedName("kid_checkout")
    public String kidCheckout;
    /**
     * Read from "ecom_flow_flat", not to be confused with ecomFlow further down, which reads
     * "ecom_flow"; the two have different defaults, "1" here and "0" there.
     */
    @Expose
    @SerializedName("ecom_flow_flat")
    public String ecomOptStatus = "1";
    /**
     * The key is "preapproval_additional_info"; the field defaults to "0" when that key is absent.
     */
    @Expose
    @SerializedName("preapproval_additional_info")
    public String preApprovalShow = "0";
    @Expose
    @SerializedName("isNotificationEnabled")
    public String isNotificationEnabled = "1";
    @Expose
    @SerializedName("my_vehicles")
    public String myVehicles;
    @Expose
    @SerializedName("vehicle_in_out")
    public String vehicleInOut;
    @Expose
    @SerializedName("lock_vehicle_edit")
    public String lockVehicleEdit = "0";
    /**
     * Unlike most switches here this one has no initializer, so it is null rather than "0" or "1"
     * when the payload leaves it out.
     */
    @Expose
    @SerializedName("polls_disabled_for_society")
    public String isPollsDisabled;
    @Expose
    @SerializedName("restricted_ui_config")
    public String uiConfigRestrict = "0";
    @Expose
    @SerializedName("ecom_flow")
    public String ecomFlow = "0";
    /**
     * Read from "trustedOverlay" into a TrustedOverlayData, separate from overlay, which reads
     * "overlay" into an Overlay.
     */
    @Expose
    @SerializedName("trustedOverlay")
    public TrustedOverlayData overlayData;

    @Expose
    @SerializedName("all_cabs_enabled")
    public String allCabsEnabled = "1";
    @Expose
    @SerializedName("all_delivery_enabled")
    public String allDeliveryEnabled = "1";
    @Expose
    @SerializedName("visiting_preapproval_enabled")
    public String visitingPreApprEnabled = "1";

    /**
     * These private switch fields are reached only through their getters and setters.
     */
    @Expose
    @SerializedName("notifysp")
    private String notifysp;
    @Expose
    @SerializedName("notifysg")
    private String notifysg;
    @Expose
    @SerializedName("notifysd")
    private String notifysd;
    /**
     * The field is named notify but its key is "eintercom", distinct from the "secondaryeintercom"
     * and "publish_eintercom" keys above.
     */
    @Expose
    @SerializedName("eintercom")
    private String notify;
    @Expose
    @SerializedName("notification_sound")
    private String notificationSound;
    @Expose
    @SerializedName("active_filters")
    private ArrayList<String> activeFilters;
    @Expose
    @SerializedName("builder_pic")
    private String builderPic;
    @Expose
    @SerializedName("notificationCount")
    private NotificationCount notificationCount;
    /**
     * Public, so the raw field can be null even though getDashboardTabsList never returns null.
     */
    @Expose
    @SerializedName("uap_home_tabs")
    public List<DashboardTabs> dashboardTabsList;
    @Expose
    @SerializedName("analytics_transporter")
    public String analyticsTransporter;
    @Expose
    @SerializedName("society_type")
    private String societyType;
    /**
     * Gson's int reader also accepts a quoted numeric string, so both 1 and "1" in the payload
     * store 1; non-numeric text makes deserialization throw.
     */
    @Expose
    @SerializedName("enable_kairos")
    public int enable_kairo = 0;
    @Expose
    @SerializedName("main_gate_security_contact")
    private String mainGateSecurityNum;
    @Expose
    @SerializedName("ua_edit_daily_help_profile")
    private String isEnableDailyHelpEdit = "0";
    /**
     * An int read from "isAdmin", separate from the String hasAdminRole read from
     * "has_admin_role"; the two are never reconciled here.
     */
    @Expose
    @SerializedName("isAdmin")
    private int isAdmin;
    @Expose
    @SerializedName("erp_flat_document_url")
    private String erpDocUrl;
    @Expose
    @SerializedName("valueadded_services_setting")
    private String valueAddedServicesSetting;
    @Expose
    @SerializedName("product_package")
    private String productPackage;
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("society_plan")
    private SocietyPlan societyPlan;
    /**
     * Primitive int fields like this one hold 0 when their key is absent, because Java zero-fills
     * them and no initializer is given.
     */
    @Expose
    @SerializedName("preapproval_consumed")
    private int isPreapprovalConsumed;
    @Expose
    @SerializedName("is_homescreen_feed_enabled")
    private int isHomescreenFeedEnabled;
    /**
     * Stored as an int although the key names an end date, so the JSON value must be an integer
     * that fits in int; a formatted date string or a larger number makes Gson throw.
     */
    @Expose
    @SerializedName("year_in_rewind_end_date")
    private int floatingWidgetLastDate;
    /**
     * A long with initial value 0, kept when "session_length" is absent.
     */
    @Expose
    @SerializedName("session_length")
    private long sessionLength = 0;
    @Expose
    @SerializedName("society_highest_plan")
    private SocietyPlan societyHighestPlan;
    @Expose
    @SerializedName("is_communication_enabled")
    private int isCommunicationEnabled;
    @Expose
    @SerializedName("enable_new_admin_console")
    private String enableNewAdminConsole;
    /**
     * A String, unlike the int isAdmin, so callers compare it as text.
     */
    @Expose
    @SerializedName("has_admin_role")
    private String hasAdminRole;
    @Expose
    @SerializedName("r2g_enabled")
    public String r2gEnabled;
    /**
     * Both ad switches default to "0" and keep it when their keys are absent.
     */
    @Expose
    @SerializedName("home_page_enabled_ad_sdk")
    private String homePageEnableAdSdk = "0";
    @Expose
    @SerializedName("notification_enabled_ad_sdk")
    private String notificationEnableAdSdk = "0";
    @Expose
    @SerializedName("country_info")
    public CountryInfoModel countryInfoModel;
    /**
     * Gson reads a JSON string into a boolean with Boolean.parseBoolean, so "true" gives true but
     * "1" gives false; a bare number such as 1 fails to parse. Initial value is true.
     */
    @Expose
    @SerializedName("run_proactive_notification_check")
    private boolean shouldRunProActiveNotificationCheck = true;
    /**
     * Initial value 7, kept when "test_notify_metric_after_days" is absent.
     */
    @Expose
    @SerializedName("test_notify_metric_after_days")
    private int sendMetricAfterDays = 7;

    /**
     * Getters return the stored references, so a caller that changes a returned list changes this
     * object's list too.
     */
    public ArrayList<String> getActiveFilters() {
        return activeFilters;
    }

    public String getActiveFlat() {
        return activeFlat;
    }

    public String getAddress() {
        return address;
    }

    public String getAllCabsEnabled() {
        return allCabsEnabled;
    }

    public String getAllDeliveryEnabled() {
        return allDeliveryEnabled;
    }

    public String getAnalyticsTransporter() {
        return analyticsTransporter;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBuilderPic() {
        return builderPic;
    }

    public String getCountryId() {
        return countryId;
    }

    public CountryInfoModel getCountryInfoModel() {
        return countryInfoModel;
    }

    /**
     * When the field is null, each call returns a new empty list that is not stored, so items
     * added to it are lost; use setDashboardTabsList to keep a list. A non-null field is returned
     * as is.
     */
    public List<DashboardTabs> getDashboardTabsList() {
        return dashboardTabsList == null ? new ArrayList<DashboardTabs>() : dashboardTabsList;
    }

    public String getDelegateDelivery() {
        return delegateDelivery;
    }

    public String getEcomFlow() {
        return ecomFlow;
    }

    public String getEcomOptStatus() {
        return ecomOptStatus;
    }

    public String getEmail() {
        return email;
    }

    public String getEnableNewAdminConsole() {
        return enableNewAdminConsole;
    }

    /**
     * The accessor name follows the underscored field name rather than a bean-style name.
     */
    public int getEnable_kairo() {
        return enable_kairo;
    }

    public String getErpDocUrl() {
        return erpDocUrl;
    }

    public String getErpKey() {
        return erpKey;
    }

    public ArrayList<com.selrivo.user.modules.flats.entity.Flat> getFlats() {
        return flats;
    }

    public int getFloatingWidgetLastDate() {
        return floatingWidgetLastDate;
    }

    public String getHasAdminRole() {
        return hasAdminRole;
    }

    public String getHomePageEnableAdSdk() {
        return homePageEnableAdSdk;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsCommunicationEnabled() {
        return isCommunicationEnabled;
    }

    public String getIsEnableDailyHelpEdit() {
        return isEnableDailyHelpEdit;
    }

    public int getIsHomescreenFeedEnabled() {
        return isHomescreenFeedEnabled;
    }

    public String getIsNotificationEnabled() {
        return isNotificationEnabled;
    }

    public String getIsPollsDisabled() {
        return isPollsDisabled;
    }

    public int getIsPreapprovalConsumed() {
        return isPreapprovalConsumed;
    }

    public String getKidCheckout() {
        return kidCheckout;
    }

    public String getLockUserProfile() {
        return lockUserProfile;
    }

    public String getLockVehicleEdit() {
        return lockVehicleEdit;
    }

    public String getMainGateSecurityNum() {
        return mainGateSecurityNum;
    }

    public String getMyVehicles() {
        return myVehicles;
    }

    public String getName() {
        return name;
    }

    public ArrayList<NonMGFlat> getNonMGFlats() {
        return nonMGFlats;
    }

    public NotificationCount getNotificationCount() {
        return notificationCount;
    }

    public String getNotificationEnableAdSdk() {
        return notificationEnableAdSdk;
    }

    public String getNotificationSound() {
        return notificationSound;
    }

    public String getNotify() {
        return notify;
    }

    public String getNotifysd() {
        return notifysd;
    }

    public String getNotifysg() {
        return notifysg;
    }

    public String getNotifysp() {
        return notifysp;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public TrustedOverlayData getOverlayData() {
        return overlayData;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getPreApprovalShow() {
        return preApprovalShow;
    }

    public String getPreapproval() {
        return preapproval;
    }

    public String getProductPackage() {
        return productPackage;
    }

    /**
     * Reads profileCompletionPercentage, declared below the setters; Java allows methods to use
     * fields declared later, and Gson binds it like the rest.
     */
    public int getProfileCompletionPercentage() {
        return profileCompletionPercentage;
    }

    public String getPublishEIntercom() {
        return publishEIntercom;
    }

    public String getR2gEnabled() {
        return r2gEnabled;
    }

    public String getResidentToGuardCalling() {
        return residentToGuardCalling;
    }

    /**
     * May return null after setRoleId(null), although the initial value is 0.
     */
    public Integer getRoleId() {
        return roleId;
    }

    public String getSecondaryEIntercom() {
        return secondaryEIntercom;
    }

    public int getSendMetricAfterDays() {
        return sendMetricAfterDays;
    }

    public long getSessionLength() {
        return sessionLength;
    }

    public String getSettingProfileLock() {
        return settingProfileLock;
    }

    /**
     * Uses a "get" prefix on a boolean rather than "is".
     */
    public boolean getShouldRunProActiveNotificationCheck() {
        return shouldRunProActiveNotificationCheck;
    }

    public SocietyPlan getSocietyHighestPlan() {
        return societyHighestPlan;
    }

    public SocietyPlan getSocietyPlan() {
        return societyPlan;
    }

    public String getSocietyType() {
        return societyType;
    }

    public String getSocietyid() {
        return societyid;
    }

    public String getSystemMode() {
        return systemMode;
    }

    public String getType() {
        return type;
    }

    public String getUiConfigRestrict() {
        return uiConfigRestrict;
    }

    public String getUserImage() {
        return userImage;
    }

    public SocietyPlan getUserPlan() {
        return userPlan;
    }

    /**
     * Returns whatever Gson built or the setter stored; see the field note on Double numbers and
     * Map objects.
     */
    public Object getUserProfileInfo() {
        return userProfileInfo;
    }

    public String getUserid() {
        return userid;
    }

    public String getValueAddedServicesSetting() {
        return valueAddedServicesSetting;
    }

    public String getVehicleInOut() {
        return vehicleInOut;
    }

    public String getVisitingPreApprEnabled() {
        return visitingPreApprEnabled;
    }

    /**
     * The lowercase u after "get" mirrors the field name uCountryCode.
     */
    public String getuCountryCode() {
        return uCountryCode;
    }

    public String getuMobile() {
        return uMobile;
    }

    /**
     * Setters store the argument without checks or copies; null and any string value are accepted.
     */
    public void setActiveFilters(ArrayList<String> activeFilters) {
        this.activeFilters = activeFilters;
    }

    public void setActiveFlat(String activeFlat) {
        this.activeFlat = activeFlat;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllCabsEnabled(String allCabsEnabled) {
        this.allCabsEnabled = allCabsEnabled;
    }

    public void setAllDeliveryEnabled(String allDeliveryEnabled) {
        this.allDeliveryEnabled = allDeliveryEnabled;
    }

    public void setAnalyticsTransporter(String analyticsTransporter) {
        this.analyticsTransporter = analyticsTransporter;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setBuilderPic(String builderPic) {
        this.builderPic = builderPic;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryInfoModel(CountryInfoModel countryInfoModel) {
        this.countryInfoModel = countryInfoModel;
    }

    /**
     * Null is allowed here; getDashboardTabsList then reports an empty list while the field stays
     * null.
     */
    public void setDashboardTabsList(List<DashboardTabs> dashboardTabsList) {
        this.dashboardTabsList = dashboardTabsList;
    }

    public void setDelegateDelivery(String delegateDelivery) {
        this.delegateDelivery = delegateDelivery;
    }

    public void setEcomFlow(String ecomFlow) {
        this.ecomFlow = ecomFlow;
    }

    public void setEcomOptStatus(String ecomOptStatus) {
        this.ecomOptStatus = ecomOptStatus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableNewAdminConsole(String enableNewAdminConsole) {
        this.enableNewAdminConsole = enableNewAdminConsole;
    }

    public void setEnable_kairo(int enable_kairo) {
        this.enable_kairo = enable_kairo;
    }

    public void setErpDocUrl(String erpDocUrl) {
        this.erpDocUrl = erpDocUrl;
    }

    public void setErpKey(String erpKey) {
        this.erpKey = erpKey;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up in
     * getFlats.
     */
    public void setFlats(ArrayList<com.selrivo.user.modules.flats.entity.Flat> flats) {
        this.flats = flats;
    }

    public void setHasAdminRole(String hasAdminRole) {
        this.hasAdminRole = hasAdminRole;
    }

    public void setHomePageEnableAdSdk(String homePageEnableAdSdk) {
        this.homePageEnableAdSdk = homePageEnableAdSdk;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsCommunicationEnabled(int isCommunicationEnabled) {
        this.isCommunicationEnabled = isCommunicationEnabled;
    }

    public void setIsEnableDailyHelpEdit(String isEnableDailyHelpEdit) {
        this.isEnableDailyHelpEdit = isEnableDailyHelpEdit;
    }

    public void setIsHomescreenFeedEnabled(int isHomescreenFeedEnabled) {
        this.isHomescreenFeedEnabled = isHomescreenFeedEnabled;
    }

    public void setIsNotificationEnabled(String isNotificationEnabled) {
        this.isNotificationEnabled = isNotificationEnabled;
    }

    public void setIsPollsDisabled(String isPollsDisabled) {
        this.isPollsDisabled = isPollsDisabled;
    }

    public void setIsPreapprovalConsumed(int isPreapprovalConsumed) {
        this.isPreapprovalConsumed = isPreapprovalConsumed;
    }

    public void setKidCheckout(String kidCheckout) {
        this.kidCheckout = kidCheckout;
    }

    public void setLockUserProfile(String lockUserProfile) {
        this.lockUserProfile = lockUserProfile;
    }

    public void setLockVehicleEdit(String lockVehicleEdit) {
        this.lockVehicleEdit = lockVehicleEdit;
    }

    public void setMainGateSecurityNum(String mainGateSecurityNum) {
        this.mainGateSecurityNum = mainGateSecurityNum;
    }

    public void setMyVehicles(String myVehicles) {
        this.myVehicles = myVehicles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNonMGFlats(ArrayList<NonMGFlat> nonMGFlats) {
        this.nonMGFlats = nonMGFlats;
    }

    public void setNotificationCount(NotificationCount notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setNotificationEnableAdSdk(String notificationEnableAdSdk) {
        this.notificationEnableAdSdk = notificationEnableAdSdk;
    }

    public void setNotificationSound(String notificationSound) {
        this.notificationSound = notificationSound;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setNotifysd(String notifysd) {
        this.notifysd = notifysd;
    }

    public void setNotifysg(String notifysg) {
        this.notifysg = notifysg;
    }

    public void setNotifysp(String notifysp) {
        this.notifysp = notifysp;
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }

    public void setOverlayData(TrustedOverlayData overlayData) {
        this.overlayData = overlayData;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setPreApprovalShow(String preApprovalShow) {
        this.preApprovalShow = preApprovalShow;
    }

    public void setPreapproval(String preapproval) {
        this.preapproval = preapproval;
    }

    public void setProductPackage(String productPackage) {
        this.productPackage = productPackage;
    }

    /**
     * No range check: an int such as 150 is stored as given.
     */
    public void setProfileCompletionPercentage(int profileCompletionPercentage) {
        this.profileCompletionPercentage = profileCompletionPercentage;
    }

    public void setPublishEIntercom(String publishEIntercom) {
        this.publishEIntercom = publishEIntercom;
    }

    public void setR2gEnabled(String r2gEnabled) {
        this.r2gEnabled = r2gEnabled;
    }

    public void setResidentToGuardCalling(String residentToGuardCalling) {
        this.residentToGuardCalling = residentToGuardCalling;
    }

    /**
     * Accepts null, which replaces the initial 0.
     */
    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public void setSecondaryEIntercom(String secondaryEIntercom) {
        this.secondaryEIntercom = secondaryEIntercom;
    }

    public void setSendMetricAfterDays(int sendMetricAfterDays) {
        this.sendMetricAfterDays = sendMetricAfterDays;
    }

    public void setSessionLength(long sessionLength) {
        this.sessionLength = sessionLength;
    }

    public void setSettingProfileLock(String settingProfileLock) {
        this.settingProfileLock = settingProfileLock;
    }

    public void setShouldRunProActiveNotificationCheck(boolean shouldRunProActiveNotificationCheck) {
        this.shouldRunProActiveNotificationCheck = shouldRunProActiveNotificationCheck;
    }

    public void setSocietyHighestPlan(SocietyPlan societyHighestPlan) {
        this.societyHighestPlan = societyHighestPlan;
    }

    public void setSocietyPlan(SocietyPlan societyPlan) {
        this.societyPlan = societyPlan;
    }

    public void setSocietyType(String societyType) {
        this.societyType = societyType;
    }

    public void setSocietyid(String societyid) {
        this.societyid = societyid;
    }

    public void setSystemMode(String systemMode) {
        this.systemMode = systemMode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUiConfigRestrict(String uiConfigRestrict) {
        this.uiConfigRestrict = uiConfigRestrict;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserPlan(SocietyPlan userPlan) {
        this.userPlan = userPlan;
    }

    public void setUserProfileInfo(Object userProfileInfo) {
        this.userProfileInfo = userProfileInfo;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setValueAddedServicesSetting(String valueAddedServicesSetting) {
        this.valueAddedServicesSetting = valueAddedServicesSetting;
    }

    public void setVehicleInOut(String vehicleInOut) {
        this.vehicleInOut = vehicleInOut;
    }

    public void setVisitingPreApprEnabled(String visitingPreApprEnabled) {
        this.visitingPreApprEnabled = visitingPreApprEnabled;
    }

    public void setuCountryCode(String uCountryCode) {
        this.uCountryCode = uCountryCode;
    }

    public void setuMobile(String uMobile) {
        this.uMobile = uMobile;
    }

    /**
     * Declared after the setters but still an ordinary field; it holds 0 when
     * "profile_completion_percentage" is absent.
     */
    @Expose
    @SerializedName("profile_completion_percentage")
    private int profileCompletionPercentage;

    /**
     * Builds a debug string that covers most but not all fields: userPlan, address,
     * floatingWidgetLastDate, sessionLength, societyHighestPlan, homePageEnableAdSdk,
     * notificationEnableAdSdk, shouldRunProActiveNotificationCheck and profileCompletionPercentage
     * are not printed. A new field must be added here by hand to appear.
     */
    @Override
    public String toString() {
        // Prints the raw dashboardTabsList field, so it shows null where getDashboardTabsList
        // would give an empty list. Strings print inside single quotes and null prints as the word
        // null; enable_kairo is an int but still appears quoted, as '0'.
        return "UserInfoPojoTemp{" +
                "userid='" + userid + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", uMobile='" + uMobile + '\'' +
                ", uCountryCode='" + uCountryCode + '\'' +
                ", activeFlat='" + activeFlat + '\'' +
                ", apiKey='" + apiKey + '\'' +
                ", erpKey='" + erpKey + '\'' +
                ", preapproval='" + preapproval + '\'' +
                ", lockUserProfile='" + lockUserProfile + '\'' +
                ", settingProfileLock='" + settingProfileLock + '\'' +
                ", residentToGuardCalling='" + residentToGuardCalling + '\'' +
                ", delegateDelivery='" + delegateDelivery + '\'' +
                ", secondaryEIntercom='" + secondaryEIntercom + '\'' +
                ", publishEIntercom='" + publishEIntercom + '\'' +
                ", systemMode='" + systemMode + '\'' +
                ", roleId=" + roleId +
                ", userProfileInfo=" + userProfileInfo +
                ", userImage='" + userImage + '\'' +
                ", flats=" + flats +
                ", nonMGFlats=" + nonMGFlats +
                ", overlay=" + overlay +
                ", societyid='" + societyid + '\'' +
                ", type='" + type + '\'' +
                ", passcode='" + passcode + '\'' +
                ", kidCheckout='" + kidCheckout + '\'' +
                ", ecomOptStatus='" + ecomOptStatus + '\'' +
                ", preApprovalShow='" + preApprovalShow + '\'' +
                ", isNotificationEnabled='" + isNotificationEnabled + '\'' +
                ", myVehicles='" + myVehicles + '\'' +
                ", vehicleInOut='" + vehicleInOut + '\'' +
                ", lockVehicleEdit='" + lockVehicleEdit + '\'' +
                ", uiConfigRestrict='" + uiConfigRestrict + '\'' +
                ", ecomFlow='" + ecomFlow + '\'' +
                ", overlayData=" + overlayData +
                ", allCabsEnabled='" + allCabsEnabled + '\'' +
                ", allDeliveryEnabled='" + allDeliveryEnabled + '\'' +
                ", visitingPreApprEnabled='" + visitingPreApprEnabled + '\'' +
                ", notifysp='" + notifysp + '\'' +
                ", notifysg='" + notifysg + '\'' +
                ", notifysd='" + notifysd + '\'' +
                ", notify='" + notify + '\'' +
                ", notificationSound='" + notificationSound + '\'' +
                ", activeFilters=" + activeFilters +
                ", builderPic='" + builderPic + '\'' +
                ", notificationCount=" + notificationCount +
                ", dashboardTabsList=" + dashboardTabsList +
                ", societyType='" + societyType + '\'' +
                ", enable_kairo='" + enable_kairo + '\'' +
                ", mainGateSecurityNum='" + mainGateSecurityNum + '\'' +
                ", isEnableDailyHelpEdit='" + isEnableDailyHelpEdit + '\'' +
                ", isAdmin=" + isAdmin +
                ", erpDocUrl='" + erpDocUrl + '\'' +
                ", valueAddedServicesSetting='" + valueAddedServicesSetting + '\'' +
                ", productPackage='" + productPackage + '\'' +
                ", countryId='" + countryId + '\'' +
                ", societyPlan=" + societyPlan +
                ", isPreapprovalConsumed=" + isPreapprovalConsumed +
                ", isHomescreenFeedEnabled=" + isHomescreenFeedEnabled +
                ", analyticsTransporter=" + analyticsTransporter +
                ", isCommunicationEnabled=" + isCommunicationEnabled +
                ", enableNewAdminConsole=" + enableNewAdminConsole +
                ", hasAdminRole=" + hasAdminRole +
                ", isPollsDisabled=" + isPollsDisabled +
                ", r2gEnabled=" + r2gEnabled +
                ", countryInfoModel=" + countryInfoModel +
                ", sendMetricAfterDays=" + sendMetricAfterDays +
                '}';
    }
}
