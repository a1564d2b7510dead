/*
 * Holds one flat record with its many feature flags and settings. Gson fills it from JSON through
 * the @SerializedName keys, ObjectBox stores it as an entity with a backlinked list of
 * DashboardTabs, and Android passes it between components as a Parcelable. equals and hashCode
 * compare the server-side flatId string, not the local ObjectBox id. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order, and CREATOR connects the two. Gson
 * builds objects through the no-argument constructor, so the "0"/"1" flag defaults set at
 * declaration remain whenever the JSON leaves a key out.
 */
package com.selrivo.user.modules.flats.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivo.user.modules.ecomm.entity.TrustedOverlayData;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

import java.util.List;

/**
 * It contains Flat and Society in one object
 *
 */
@Entity
public class Flat implements Parcelable {
    // Store reference used by ObjectBox to resolve the relations of this entity
    public transient BoxStore __boxStore;

    /**
     * A backlink relation: the links are kept on the DashboardTabs side and ObjectBox builds this
     * list from the objects that point back to this flat, loading it through the attached store.
     * The same field is also bound to the "uap_home_tabs" JSON key. The parcel does not carry it,
     * so a copy made through CREATOR starts with a new, empty relation.
     */
    @Expose
    @SerializedName("uap_home_tabs")
    @Backlink
    public ToMany<DashboardTabs> dashboardTabsList = new ToMany<>(this, Flat_.dashboardTabsList);

    /**
     * Kept exactly as the string received. The parcel does not carry it, so a copy made through
     * CREATOR has it null.
     */
    @Expose
    @SerializedName("active_filters")
    public String activeFilters;

    /**
     * Boxed rather than int, so it can hold null. The parcel writes it with writeValue, which
     * records a type tag, so null comes through as null and not as 0.
     */
    @Expose
    @SerializedName("multitenant")
    public Integer multitenant = 0;

    /**
     * Private and set only through setBuilderPic or Gson. The parcel does not carry it.
     */
    @Expose
    @SerializedName("builder_pic")
    private String builderPic;

    /**
     * A string flag, not a boolean. It stays "0" when the JSON has no "restricted_ui_config" key.
     */
    @Expose
    @SerializedName("restricted_ui_config")
    public String uiConfigRestrict = "0";

    @Expose
    @SerializedName("ecom_flow")
    public String ecomFlow = "0";

    /**
     * This and allDeliveryEnabled default to "1", while most other flags here default to "0". So a
     * response without the key reads as "1".
     */
    @Expose
    @SerializedName("all_cabs_enabled")
    public String allCabsEnabled = "1";

    @Expose
    @SerializedName("all_delivery_enabled")
    public String allDeliveryEnabled = "1";

    /**
     * A primitive long, so a JSON null for "unreadNotices" leaves it at 0, because Gson does not
     * assign null to primitive fields. Parceled with writeLong.
     */
    @Expose
    @SerializedName("unreadNotices")
    private long unreadNotices = 0;

    @Expose
    @SerializedName("unreadNotifications")
    private long unreadNotifications = 0;

    /**
     * Bound to "ecom_flow_flat", a separate key from ecomFlow's "ecom_flow". The two values are
     * set independently.
     */
    @Expose
    @SerializedName("ecom_flow_flat")
    public String ecomOptStatus = "1";

    @Expose
    @SerializedName("visiting_preapproval_enabled")
    public String visitingPreApprEnabled = "1";

    @SerializedName("erp_flat_document_url")
    private String erpDocUrl;

    @SerializedName("preapproval_consumed")
    private int isPreapprovalConsumed;

    /**
     * Defaults to "0". In the parcel it is written and read between mainGateSecurityNum and
     * dataAccessLogs, not at its place in the declarations.
     */
    @Expose
    @SerializedName("ua_edit_daily_help_profile")
    private String dailyHelpEditEnabled = "0";

    /**
     * Has no default value and is not carried by the parcel or printed by toString.
     */
    @Expose
    @SerializedName("resident_to_guard_calling")
    public String residentToGuardCalling;

    /**
     * Bound to the JSON key "enable_kairos" (with an s), while the field and its accessors use
     * enable_kairo. Parceled with writeInt, next to last.
     */
    @Expose
    @SerializedName("enable_kairos")
    private int enable_kairo = 0;

    /**
     * A primitive with a default of 0. It travels in the parcel but does not appear in toString.
     */
    @Expose
    @SerializedName("session_length")
    private long sessionLength = 0;

    /**
     * This and notificationEnableAdSdk are string flags that default to "0". Both travel in the
     * parcel, just after sessionLength, and neither appears in toString.
     */
    @Expose
    @SerializedName("home_page_enabled_ad_sdk")
    private String homePageEnableAdSdk = "0";

    @Expose
    @SerializedName("notification_enabled_ad_sdk")
    private String notificationEnableAdSdk = "0";

    /**
     * The instanceof test also rejects null before any field is read. Any other Flat with the same
     * non-null flatId is equal, whatever its other fields: flats with flatId "12" and ObjectBox
     * ids 3 and 7 compare equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Flat))
            return false;
        // Placed after the type check, this identity test is the only way a flat with a null
        // flatId can equal anything, and then only itself.
        if (obj == this)
            return true;
        // The argument is cast to Flat and its flatId is compared with this flat's flatId; a null
        // flatId equals only the same flat.
        return getFlatId() != null && getFlatId().equals(((Flat) obj).getFlatId());
    }

    /**
     * Agrees with equals: equal flatIds give equal hashes. Every flat with a null flatId hashes to
     * 0 and shares one bucket, but those flats stay unequal unless they are the same object.
     * Changing flatId while the object sits in a HashSet or HashMap key changes its bucket.
     */
    @Override
    public int hashCode() {
        return getFlatId() == null ? 0 : getFlatId().hashCode();
    }

    public String getTempFlatId() {
        return tempFlatId;
    }

    public String getR2rnumber() {
        return r2rnumber;
    }

    public String getNotificationSound() {
        return notificationSound;
    }

    public void setNotificationSound(String notificationSound) {
        this.notificationSound = notificationSound;
    }

    /**
     * Prints most fields, but not sessionLength, homePageEnableAdSdk, notificationEnableAdSdk,
     * residentToGuardCalling or serliazedUserinfo. cityId is labelled "city_id". The output
     * includes passcode and the contact numbers as plain text.
     */
    @Override
    public String toString() {
        return "Flat{" +
                "id=" + id +
                ", flatId='" + flatId + '\'' +
                ", flatName='" + flatName + '\'' +
                ", occupantt='" + occupantt + '\'' +
                ", occupants='" + occupants + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", societyName='" + societyName + '\'' +
                ", societyImage='" + societyImage + '\'' +
                ", address='" + address + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", primaryContactNo='" + primaryContactNo + '\'' +
                ", secondaryContactNo='" + secondaryContactNo + '\'' +
                ", ufStatus='" + ufStatus + '\'' +
                ", preapproval='" + preapproval + '\'' +
                ", lockUserProfile='" + lockUserProfile + '\'' +
                ", delegateDelivery='" + delegateDelivery + '\'' +
                ", secondaryEIntercom='" + secondaryEIntercom + '\'' +
                ", publishEIntercom='" + publishEIntercom + '\'' +
                ", verificationMode='" + verificationMode + '\'' +
                ", roleId=" + roleId +
                ", userImage='" + userImage + '\'' +
                ", multitenant=" + multitenant +
                ", societyid='" + societyid + '\'' +
                ", type='" + type + '\'' +
                ", passcode='" + passcode + '\'' +
                ", kidCheckout='" + kidCheckout + '\'' +
                ", preApprovalShow='" + preApprovalShow + '\'' +
                ", settingProfileLock='" + settingProfileLock + '\'' +
                ", myVehicles='" + myVehicles + '\'' +
                ", vehicleInOut='" + vehicleInOut + '\'' +
                ", lockVehicleEdit='" + lockVehicleEdit + '\'' +
                ", uiConfigRestrict='" + uiConfigRestrict + '\'' +
                ", ecomFlow='" + ecomFlow + '\'' +
                ", overlayData=" + overlayData +
                ", allCabsEnabled='" + allCabsEnabled + '\'' +
                ", allDeliveryEnabled='" + allDeliveryEnabled + '\'' +
                ", notifysp='" + notifysp + '\'' +
                ", notifysg='" + notifysg + '\'' +
                ", notifysd='" + notifysd + '\'' +
                ", notify='" + notify + '\'' +
                ", notificationSound='" + notificationSound + '\'' +
                ", activeFilters='" + activeFilters + '\'' +
                ", builderPic='" + builderPic + '\'' +
                ", unreadNotices=" + unreadNotices +
                ", unreadNotifications=" + unreadNotifications +
                ", dashboardTabsList=" + dashboardTabsList +
                ", tempFlatId='" + tempFlatId + '\'' +
                ", ecomOptStatus='" + ecomOptStatus + '\'' +
                ", visitingPreApprEnabled='" + visitingPreApprEnabled + '\'' +
                ", r2rnumber='" + r2rnumber + '\'' +
                ", r2rStatus='" + r2rStatus + '\'' +
                ", r2rCallStatus='" + r2rCallStatus + '\'' +
                ", societyType='" + societyType + '\'' +
                ", mainGateSecurityNum='" + mainGateSecurityNum + '\'' +
                ", guestNumberOptional='" + guestNumberOptional + '\'' +
                ", dataAccessLogs='" + dataAccessLogs + '\'' +
                ", dailyHelpEditEnabled='" + dailyHelpEditEnabled + '\'' +
                ", status='" + status + '\'' +
                ", moveStatus='" + moveStatus + '\'' +
                ", moveInId='" + moveInId + '\'' +
                ", moveOutEnabled='" + moveOutEnabled + '\'' +
                ", covidProviderAddressEnabled='" + covidProviderAddressEnabled + '\'' +
                ", isPassportEnabled='" + isPassportEnabled + '\'' +
                ", erpDocUrl='" + erpDocUrl + '\'' +
                ", isPreapprovalConsumed=" + isPreapprovalConsumed +
                ", valueAddedServicesSetting='" + valueAddedServicesSetting + '\'' +
                ", productPackage='" + productPackage + '\'' +
                ", countryId='" + countryId + '\'' +
                ", city_name='" + city_name + '\'' +
                ", city_id='" + cityId + '\'' +
                ", societyPlan=" + societyPlan +
                ", enable_kairo='" + enable_kairo + '}';
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a Flat.
     * createFromParcel hands the whole Parcel to the Flat(Parcel) constructor, which reads the
     * fields in writeToParcel's order.
     */
    public static final Creator<Flat> CREATOR = new Creator<Flat>() {
        @Override
        public Flat createFromParcel(Parcel in) {
            return new Flat(in);
        }

        @Override
        public Flat[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The Parcel framework
            // fills it when reading typed arrays of Flat.
            return new Flat[size];
        }
    };

    /**
     * Returns the ToMany field itself as a List, not a copy. Elements added or removed through it
     * act on the relation object that ObjectBox manages.
     */
    public List<DashboardTabs> getDashboardTabsList() {
        return dashboardTabsList;
    }

    public long getSessionLength() {
        return sessionLength;
    }

    public void setSessionLength(long sessionLength) {
        this.sessionLength = sessionLength;
    }

    public String getUiConfigRestrict() {
        return uiConfigRestrict;
    }

    public String getEcomFlow() {
        return ecomFlow;
    }

    /**
     * Returns the "move_in_status" value, not moveStatus. The two fields come from different JSON
     * keys.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMoveStatus() {
        return moveStatus;
    }

    public String getMoveInId() {
        return moveInId;
    }

    public String getMoveOutEnabled() {
        return moveOutEnabled;
    }

    public void setMoveStatus(String moveStatus) {
        this.moveStatus = moveStatus;
    }

    public String getCovidProviderAddressEnabled() {
        return covidProviderAddressEnabled;
    }

    public String getValueAddedServicesSetting() {
        return valueAddedServicesSetting;
    }

    public void setMoveOutEnabled(String moveOutEnabled) {
        this.moveOutEnabled = moveOutEnabled;
    }

    public void setCovidProviderAddressEnabled(String covidProviderAddressEnabled) {
        this.covidProviderAddressEnabled = covidProviderAddressEnabled;
    }

    public void setValueAddedServicesSetting(String valueAddedServicesSetting) {
        this.valueAddedServicesSetting = valueAddedServicesSetting;
    }

    public void setMoveInId(String moveInId) {
        this.moveInId = moveInId;
    }

    public void setUiConfigRestrict(String uiConfigRestrict) {
        this.uiConfigRestrict = uiConfigRestrict;
    }

    public void setEcomFlow(String ecomFlow) {
        this.ecomFlow = ecomFlow;
    }

    public String getDataAccessLogs() {
        return dataAccessLogs;
    }

    public void setDataAccessLogs(String dataAccessLogs) {
        this.dataAccessLogs = dataAccessLogs;
    }
    public String getAllCabsEnabled() {
        return allCabsEnabled;
    }

    public void setAllCabsEnabled(String allCabsEnabled) {
        this.allCabsEnabled = allCabsEnabled;
    }

    public String getAllDeliveryEnabled() {
        return allDeliveryEnabled;
    }

    public void setAllDeliveryEnabled(String allDeliveryEnabled) {
        this.allDeliveryEnabled = allDeliveryEnabled;
    }

    public TrustedOverlayData getOverlayData() {
        return overlayData;
    }

    public void setOverlayData(TrustedOverlayData overlayData) {
        this.overlayData = overlayData;
    }

    public String getProductPackage() {
        return productPackage;
    }

    public void setProductPackage(String productPackage) {
        this.productPackage = productPackage;
    }

    public String getSocietyType() {
        return societyType;
    }

    public void setSocietyType(String societyType) {
        this.societyType = societyType;
    }

    @Transient
    @Expose
    @SerializedName("trustedOverlay")
    public TrustedOverlayData overlayData;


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
     * Bound to the JSON key "eintercom", which is why setNotify names its parameter that way. Not
     * the same field as secondaryEIntercom or publishEIntercom.
     */
    @Expose
    @SerializedName("eintercom")
    private String notify;

    @Expose
    @SerializedName("notification_sound")
    private String notificationSound;

    /**
     * Public, with getTempFlatId and setTempFlatId as well. Parceled right after
     * unreadNotifications.
     */
    @Expose
    @SerializedName("tempflatid")
    public String tempFlatId;

    @Expose
    @SerializedName("r2rnumber")
    public String r2rnumber;

    @Expose
    @SerializedName("r2r_status")
    private String r2rStatus;

    @Expose
    @SerializedName("r2r_call_status")
    private String r2rCallStatus;

    /**
     * The JSON key "societyType" is camel-case, unlike the snake_case keys around it, so a rename
     * on either side must match exactly.
     */
    @Expose
    @SerializedName("societyType")
    private String societyType;

    @Expose
    @SerializedName("main_gate_security_contact")
    private String mainGateSecurityNum;

    /**
     * Bound to "mask_pii_data"; the field name does not follow the key. getDataAccessLogs and
     * setDataAccessLogs reach it.
     */
    @Expose
    @SerializedName("mask_pii_data")
    private String dataAccessLogs;

    @Expose
    @SerializedName("no_mobile_guest")
    private String guestNumberOptional;

    /**
     * Bound to "move_in_status", while moveStatus below is bound to "move_status". Code that
     * checks a move state must pick the right one of the two.
     */
    @Expose
    @SerializedName("move_in_status")
    private String status;

    @Expose
    @SerializedName("move_status")
    private String moveStatus;

    @Expose
    @SerializedName("move_in_id")
    private String moveInId;

    @Expose
    @SerializedName("move_out_enabled")
    private String moveOutEnabled;
    @Expose
    @SerializedName("covid_provider_address")
    private String covidProviderAddressEnabled;
    @Expose
    @SerializedName("enable_passport")
    private String isPassportEnabled;
    @Expose
    @SerializedName("valueadded_services_setting")
    private String valueAddedServicesSetting;
    @Expose
    @SerializedName("product_package")
    private String productPackage;
    @Expose
    @SerializedName("country_id")
    private String countryId;
    /**
     * Public and also reachable through getCity_name and setCity_name. The neighbouring cityId is
     * private.
     */
    @Expose
    @SerializedName("city_name")
    public String city_name;
    @Expose
    @SerializedName("city_id")
    private String cityId;
    /**
     * The local ObjectBox key, separate from flatId. An id of 0 makes ObjectBox treat the object
     * as new and assign the next id on put. equals and hashCode ignore it; the parcel writes it
     * first.
     */
    @Id
    private long id;
    /**
     * The identity key used by equals and hashCode. It also travels in the parcel right after id.
     */
    @Expose
    @SerializedName("flatid")
    public String flatId;
    @Expose
    @SerializedName("flatname")
    public String flatName;
    /**
     * Bound to "occupanttype", while occupants below is bound to "usertype". The names occupantt
     * and occupants differ by one letter, so check which one the code needs.
     */
    @Expose
    @SerializedName("occupanttype")
    public String occupantt;
    @Expose
    @SerializedName("usertype")
    public String occupants;
    @Expose
    @SerializedName("buildingname")
    public String buildingName;
    @Expose
    @SerializedName("societyname")
    public String societyName;
    @Expose
    @SerializedName("societyimage")
    public String societyImage;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("latitude")
    public String latitude;
    @Expose
    @SerializedName("longitude")
    public String longitude;
    @Expose
    @SerializedName("primarycontactno")
    public String primaryContactNo;
    @Expose
    @SerializedName("secondarycontactno")
    public String secondaryContactNo;
    @Expose
    @SerializedName("ufstatus")
    public String ufStatus;
    @Expose
    @SerializedName("preapproval")
    public String preapproval;
    @Expose
    @SerializedName("lock_user_profile")
    public String lockUserProfile;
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
     * Read and written through getSystemMode and setSystemMode; no accessor uses the
     * verificationMode name.
     */
    @Expose
    @SerializedName("verification_mode")
    public String verificationMode;
    /**
     * Boxed, and parceled with writeValue and readValue, so a missing role stays null through the
     * round trip.
     */
    @Expose
    @SerializedName("roleid")
    public Integer roleId;
    @Expose
    @SerializedName("image")
    public String userImage;
    @Expose
    @SerializedName("societyid")
    public String societyid;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("passcode")
    public String passcode;
    @Expose
    @SerializedName("kid_checkout")
    public String kidCheckout;
    /**
     * Bound to "preapproval_additional_info"; the accessors are getPreApprovalShow and
     * setPreApprovalShow.
     */
    @Expose
    @SerializedName("preapproval_additional_info")
    public String preApprovalShow;
    @Expose
    @SerializedName("setting_profile_lock")
    public String settingProfileLock;
    @Expose
    @SerializedName("my_vehicles")
    public String myVehicles;
    @Expose
    @SerializedName("vehicle_in_out")
    public String vehicleInOut;
    @Expose
    @SerializedName("lock_vehicle_edit")
    public String lockVehicleEdit;
    @SerializedName("serliazed_userinfo")
    private String serliazedUserinfo;
    /**
     * The converter named here is SocietyPlan itself, so that class must implement ObjectBox's
     * PropertyConverter from SocietyPlan to String, and ObjectBox stores the plan in a String
     * column. The parcel carries it with writeParcelable, so SocietyPlan must also be Parcelable.
     */
    @Expose
    @SerializedName("society_plan")
    @Convert(converter = SocietyPlan.class, dbType = String.class)
    private SocietyPlan societyPlan;

    /**
     * Gson and ObjectBox can create instances through this constructor. Because it runs the
     * declaration initializers, JSON keys that are missing leave their defaults in place, such as
     * "1" for allCabsEnabled.
     */
    public Flat() {

    }

    public String getBuilderPic() {
        return builderPic;
    }

    public void setBuilderPic(String builderPic) {
        this.builderPic = builderPic;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public SocietyPlan getSocietyPlan() {
        return societyPlan;
    }

    public void setSocietyPlan(SocietyPlan societyPlan) {
        this.societyPlan = societyPlan;
    }

    public void setMultitenant(Integer multitenant) {
        this.multitenant = multitenant;
    }

    public void setDelegateDelivery(String delegateDelivery) {
        this.delegateDelivery = delegateDelivery;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getPreApprovalShow() {
        return preApprovalShow;
    }

    public void setPreApprovalShow(String preApprovalShow) {
        this.preApprovalShow = preApprovalShow;
    }

    public String getSocietyid() {
        return societyid;
    }

    public void setSocietyid(String societyid) {
        this.societyid = societyid;
    }

    public String getNotifysp() {
        return notifysp;
    }

    public void setNotifysp(String notifysp) {
        this.notifysp = notifysp;
    }

    public String getNotifysg() {
        return notifysg;
    }

    public void setNotifysg(String notifysg) {
        this.notifysg = notifysg;
    }

    public String getNotifysd() {
        return notifysd;
    }

    public void setNotifysd(String notifysd) {
        this.notifysd = notifysd;
    }

    public String getNotify() {
        return notify;
    }

    /**
     * Writes the field bound to the "eintercom" key, which explains the parameter name.
     */
    public void setNotify(String eintercom) {
        this.notify = eintercom;
    }

    public void setSettingProfileLock(String settingProfileLock) {
        this.settingProfileLock = settingProfileLock;
    }

    public void setMyVehicles(String myVehicles) {
        this.myVehicles = myVehicles;
    }

    public void setVehicleInOut(String vehicleInOut) {
        this.vehicleInOut = vehicleInOut;
    }

    public void setLockVehicleEdit(String lockVehicleEdit) {
        this.lockVehicleEdit = lockVehicleEdit;
    }

    public String getLockVehicleEdit() {
        return lockVehicleEdit;
    }

    public String getSettingProfileLock() {
        return settingProfileLock;
    }

    public String getMyVehicles() {
        return myVehicles;
    }

    public String getVehicleInOut() {
        return vehicleInOut;
    }

    public void setKidCheckout(String kidCheckout) {
        this.kidCheckout = kidCheckout;
    }

    public String getKidCheckout() {
        return kidCheckout;
    }

    public String getOccupants() {
        return occupants;
    }

    public void setOccupants(String occupants) {
        this.occupants = occupants;
    }

    public String getFlatId() {
        return flatId;
    }

    public void setFlatId(String flatId) {
        this.flatId = flatId;
    }

    public String getFlatName() {
        return flatName;
    }

    public void setFlatName(String flatName) {
        this.flatName = flatName;
    }

    public String getOccupantt() {
        return occupantt;
    }

    public void setOccupantt(String occupantt) {
        this.occupantt = occupantt;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public String getSocietyImage() {
        return societyImage;
    }

    public void setSocietyImage(String societyImage) {
        this.societyImage = societyImage;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPrimaryContactNo() {
        return primaryContactNo;
    }

    public void setPrimaryContactNo(String primaryContactNo) {
        this.primaryContactNo = primaryContactNo;
    }

    public String getSecondaryContactNo() {
        return secondaryContactNo;
    }

    public void setSecondaryContactNo(String secondaryContactNo) {
        this.secondaryContactNo = secondaryContactNo;
    }

    public String getUfStatus() {
        return ufStatus;
    }

    public void setUfStatus(String ufStatus) {
        this.ufStatus = ufStatus;
    }

    public String getPreapproval() {
        return preapproval;
    }

    public void setPreapproval(String preapproval) {
        this.preapproval = preapproval;
    }

    public String getSecondaryEIntercom() {
        return secondaryEIntercom;
    }

    public String getLockUserProfile() {
        return lockUserProfile;
    }

    public void setLockUserProfile(String lockUserProfile) {
        this.lockUserProfile = lockUserProfile;
    }

    public String getDelegateDelivery() {
        return delegateDelivery;
    }

    public void setSecondaryEIntercom(String secondaryeintercom) {
        this.secondaryEIntercom = secondaryeintercom;
    }

    public String getPublishEIntercom() {
        return publishEIntercom;
    }

    public void setPublishEIntercom(String publishEIntercom) {
        this.publishEIntercom = publishEIntercom;
    }

    /**
     * Writes verificationMode, the value behind the "verification_mode" key, under the SystemMode
     * name.
     */
    public void setSystemMode(String verificationMode) {
        this.verificationMode = verificationMode;
    }

    public String getSystemMode() {
        return verificationMode;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public Integer getMultitenant() {
        return multitenant;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSerliazedUserinfo() {
        return serliazedUserinfo;
    }

    public void setSerliazedUserinfo(String serliazedUserinfo) {
        this.serliazedUserinfo = serliazedUserinfo;
    }

    public void setR2rnumber(String r2rnumber) {
        this.r2rnumber = r2rnumber;
    }

    public String getR2rStatus() {
        return r2rStatus;
    }

    public void setR2rStatus(String r2rStatus) {
        this.r2rStatus = r2rStatus;
    }

    public String getActiveFilters() {
        return activeFilters;
    }

    public void setActiveFilters(String activeFilters) {
        this.activeFilters = activeFilters;
    }

    public void setTempFlatId(String tempFlatId) {
        this.tempFlatId = tempFlatId;
    }

    public String getEcomOptStatus() {
        return ecomOptStatus;
    }

    public String getVisitingPreApprEnabled() {
        return visitingPreApprEnabled;
    }

    public String getR2rCallStatus() {
        return r2rCallStatus;
    }

    public String getMainGateSecurityNum() {
        return mainGateSecurityNum;
    }

    public void setEcomOptStatus(String ecomOptStatus) {
        this.ecomOptStatus = ecomOptStatus;
    }

    public String getIsPassportEnabled() {
        return isPassportEnabled;
    }

    public int getIsPreapprovalConsumed() {
        return isPreapprovalConsumed;
    }

    public void setVisitingPreApprEnabled(String visitingPreApprEnabled) {
        this.visitingPreApprEnabled = visitingPreApprEnabled;
    }

    public String getErpDocUrl() {
        return erpDocUrl;
    }

    public void setErpDocUrl(String erpDocUrl) {
        this.erpDocUrl = erpDocUrl;
    }

    public void setR2rCallStatus(String r2rCallStatus) {
        this.r2rCallStatus = r2rCallStatus;
    }

    public void setMainGateSecurityNum(String mainGateSecurityNum) {
        this.mainGateSecurityNum = mainGateSecurityNum;
    }

    public String getGuestNumberOptional() {
        return guestNumberOptional;
    }

    public void setGuestNumberOptional(String guestNumberOptional) {
        this.guestNumberOptional = guestNumberOptional;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDailyHelpEditEnabled() {
        return dailyHelpEditEnabled;
    }

    public void setDailyHelpEditEnabled(String dailyHelpEditEnabled) {
        this.dailyHelpEditEnabled = dailyHelpEditEnabled;
    }

    public void setIsPassportEnabled(String isPassportEnabled) {
        this.isPassportEnabled = isPassportEnabled;
    }

    public void setIsPreapprovalConsumed(int isPreapprovalConsumed) {
        this.isPreapprovalConsumed = isPreapprovalConsumed;
    }

    public long getUnreadNotices() {
        return unreadNotices;
    }

    public void setUnreadNotices(long unreadNotices) {
        this.unreadNotices = unreadNotices;
    }

    public long getUnreadNotifications() {
        return unreadNotifications;
    }

    public void setUnreadNotifications(long unreadNotifications) {
        this.unreadNotifications = unreadNotifications;
    }

    public String getResidentToGuardCalling() {
        return residentToGuardCalling;
    }

    public void setResidentToGuardCalling(String residentToGuardCalling) {
        this.residentToGuardCalling = residentToGuardCalling;
    }

    public String getHomePageEnableAdSdk() {
        return homePageEnableAdSdk;
    }

    public void setHomePageEnableAdSdk(String homePageEnableAdSdk) {
        this.homePageEnableAdSdk = homePageEnableAdSdk;
    }

    public String getNotificationEnableAdSdk() {
        return notificationEnableAdSdk;
    }

    public void setNotificationEnableAdSdk(String notificationEnableAdSdk) {
        this.notificationEnableAdSdk = notificationEnableAdSdk;
    }

    public int getEnable_kairo() {
        return enable_kairo;
    }

    public void setEnable_kairo(int enable_kairo) {
        this.enable_kairo = enable_kairo;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors, only strings, numbers and nested
     * Parcelables.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a fixed sequence that the Flat(Parcel) constructor reads back position by position;
     * Parcel stores no field names. Adding, removing or moving a field here needs the same change
     * at the same position in the constructor. Otherwise every later read shifts and picks up the
     * wrong values or types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as a long, matching the constructor's first readLong.
        dest.writeLong(this.id);
        dest.writeString(this.flatId);
        dest.writeString(this.flatName);
        dest.writeString(this.occupantt);
        dest.writeString(this.occupants);
        dest.writeString(this.buildingName);
        dest.writeString(this.societyName);
        dest.writeString(this.societyImage);
        dest.writeString(this.address);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.primaryContactNo);
        dest.writeString(this.secondaryContactNo);
        dest.writeString(this.ufStatus);
        dest.writeString(this.preapproval);
        dest.writeString(this.lockUserProfile);
        dest.writeString(this.delegateDelivery);
        dest.writeString(this.secondaryEIntercom);
        dest.writeString(this.publishEIntercom);
        dest.writeString(this.verificationMode);
        // writeValue adds a type tag, so a null roleId can be told apart from a number. The reader
        // casts the readValue result back to Integer.
        dest.writeValue(this.roleId);
        dest.writeString(this.userImage);
        dest.writeValue(this.multitenant);
        dest.writeString(this.societyid);
        dest.writeString(this.type);
        dest.writeString(this.passcode);
        dest.writeString(this.kidCheckout);
        dest.writeString(this.preApprovalShow);
        dest.writeString(this.settingProfileLock);
        dest.writeString(this.myVehicles);
        dest.writeString(this.vehicleInOut);
        dest.writeString(this.lockVehicleEdit);
        dest.writeString(this.uiConfigRestrict);
        dest.writeString(this.ecomFlow);
        dest.writeString(this.allCabsEnabled);
        dest.writeString(this.allDeliveryEnabled);
        // writeParcelable writes the class name and then the object's own content, or a null
        // marker when overlayData is null. That keeps the field usable across a parcel even though
        // ObjectBox never stores it.
        dest.writeParcelable(this.overlayData, flags);
        dest.writeString(this.notifysp);
        dest.writeString(this.notifysg);
        dest.writeString(this.notifysd);
        dest.writeString(this.notify);
        dest.writeString(this.notificationSound);
        // Both counters go as longs, matching their primitive type, so they always use the same
        // fixed-width slot.
        dest.writeLong(this.unreadNotices);
        dest.writeLong(this.unreadNotifications);
        dest.writeString(this.tempFlatId);
        dest.writeString(this.ecomOptStatus);
        dest.writeString(this.visitingPreApprEnabled);
        dest.writeString(this.r2rnumber);
        dest.writeString(this.r2rStatus);
        dest.writeString(this.r2rCallStatus);
        dest.writeString(this.societyType);
        dest.writeString(this.mainGateSecurityNum);
        // Written between mainGateSecurityNum and dataAccessLogs, an order that differs from the
        // field declarations and toString. The constructor reads it at the same point.
        dest.writeString(this.dailyHelpEditEnabled);
        dest.writeString(this.dataAccessLogs);
        dest.writeString(this.guestNumberOptional);
        dest.writeString(this.status);
        dest.writeString(this.moveStatus);
        dest.writeString(this.moveInId);
        dest.writeString(this.moveOutEnabled);
        dest.writeString(this.covidProviderAddressEnabled);
        dest.writeString(this.isPassportEnabled);
        dest.writeString(this.valueAddedServicesSetting);
        dest.writeString(this.productPackage);
        dest.writeString(this.countryId);
        dest.writeString(this.city_name);
        dest.writeString(this.cityId);
        // Written like overlayData, with a class name or a null marker. It is read back with
        // SocietyPlan's class loader.
        dest.writeParcelable(this.societyPlan, flags);
        dest.writeLong(this.sessionLength);
        dest.writeString(this.homePageEnableAdSdk);
        dest.writeString(this.notificationEnableAdSdk);
        // The only writeInt in the sequence; the constructor reads this slot with readInt.
        dest.writeInt(this.enable_kairo);
        // The last slot written. Any field appended after it needs a matching read after
        // serliazedUserinfo in the constructor.
        dest.writeString(this.serliazedUserinfo);
    }

    /**
     * Field initializers run before this body, so fields the parcel does not carry keep them.
     * activeFilters, builderPic, erpDocUrl and residentToGuardCalling stay null,
     * isPreapprovalConsumed stays 0, and dashboardTabsList is a new relation. Fields that are read
     * replace their defaults, even with null.
     */
    public Flat(Parcel in) {
        // Each read must use the same type as the matching write. Reading id with readInt, for
        // example, would misalign every read after it.
        this.id = in.readLong();
        this.flatId = in.readString();
        this.flatName = in.readString();
        this.occupantt = in.readString();
        this.occupants = in.readString();
        this.buildingName = in.readString();
        this.societyName = in.readString();
        this.societyImage = in.readString();
        this.address = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.primaryContactNo = in.readString();
        this.secondaryContactNo = in.readString();
        this.ufStatus = in.readString();
        this.preapproval = in.readString();
        this.lockUserProfile = in.readString();
        this.delegateDelivery = in.readString();
        this.secondaryEIntercom = in.readString();
        this.publishEIntercom = in.readString();
        this.verificationMode = in.readString();
        // readValue returns an Object that may be null, so the cast keeps null and does not unbox
        // it. The Integer class loader is passed as the readValue API asks.
        this.roleId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userImage = in.readString();
        this.multitenant = (Integer) in.readValue(Integer.class.getClassLoader());
        this.societyid = in.readString();
        this.type = in.readString();
        this.passcode = in.readString();
        this.kidCheckout = in.readString();
        this.preApprovalShow = in.readString();
        this.settingProfileLock = in.readString();
        this.myVehicles = in.readString();
        this.vehicleInOut = in.readString();
        this.lockVehicleEdit = in.readString();
        this.uiConfigRestrict = in.readString();
        this.ecomFlow = in.readString();
        this.allCabsEnabled = in.readString();
        this.allDeliveryEnabled = in.readString();
        // Returns null when a null marker was written, so overlayData may come back null even
        // after deserializing.
        this.overlayData = in.readParcelable(TrustedOverlayData.class.getClassLoader());
        this.notifysp = in.readString();
        this.notifysg = in.readString();
        this.notifysd = in.readString();
        this.notify = in.readString();
        this.notificationSound = in.readString();
        this.unreadNotices = in.readLong();
        this.unreadNotifications = in.readLong();
        this.tempFlatId = in.readString();
        this.ecomOptStatus = in.readString();
        this.visitingPreApprEnabled = in.readString();
        this.r2rnumber = in.readString();
        this.r2rStatus = in.readString();
        this.r2rCallStatus = in.readString();
        this.societyType = in.readString();
        this.mainGateSecurityNum = in.readString();
        // Read between mainGateSecurityNum and dataAccessLogs, mirroring the write order.
        this.dailyHelpEditEnabled = in.readString();
        this.dataAccessLogs = in.readString();
        this.guestNumberOptional = in.readString();
        this.status = in.readString();
        this.moveStatus = in.readString();
        this.moveInId = in.readString();
        this.moveOutEnabled = in.readString();
        this.covidProviderAddressEnabled = in.readString();
        this.isPassportEnabled = in.readString();
        this.valueAddedServicesSetting = in.readString();
        this.productPackage = in.readString();
        this.countryId = in.readString();
        this.city_name = in.readString();
        this.cityId = in.readString();
        // Read with SocietyPlan's class loader, mirroring the writeParcelable call.
        this.societyPlan = in.readParcelable(SocietyPlan.class.getClassLoader());
        this.sessionLength = in.readLong();
        this.homePageEnableAdSdk = in.readString();
        this.notificationEnableAdSdk = in.readString();
        this.enable_kairo = in.readInt();
        // The final read; it matches the last write in writeToParcel.
        this.serliazedUserinfo = in.readString();
    }
}
