/*
 * Carries a device's notification preferences to and from JSON through Gson, with each field bound
 * to its key by SerializedName and marked Expose. Values are reached through getters and setters,
 * except the three notify_* Integer fields, which have getters only and so get values only when
 * Gson fills the object. The copy constructor builds a new object from another through the setters
 * but copies only some fields, and toString prints only some of them.
 */
package com.selrivo.user.modules.notifications.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationSettings {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("deviceid")
    @Expose
    private String deviceid;
    @SerializedName("flatid")
    @Expose
    private String flatid;
    @SerializedName("notifysp")
    @Expose
    private NotificationInOut notifysp;
    @SerializedName("notifysg")
    @Expose
    private NotificationInOut notifysg;
    @SerializedName("notifysd")
    @Expose
    private NotificationInOut notifysd;
    /**
     * The Java name notify is bound to the JSON key eintercom, so search by the key when tracing
     * where this value comes from.
     */
    @SerializedName("eintercom")
    @Expose
    private String notify;
    @SerializedName("notification_sound")
    @Expose
    private String notificationSound;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("osversion")
    @Expose
    private String osversion;
    @SerializedName("appversion")
    @Expose
    private String appversion;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * setDnd replaces the whole DndPojo reference; nothing here merges a new one into the old.
     */
    @SerializedName("dnd")
    @Expose
    private DndPojo dnd;
    @SerializedName("gcmid")
    @Expose
    private String gcmid;
    @SerializedName("erp_settings")
    @Expose
    private List<ErpNotifications> erpNotifications;
    @SerializedName("valueadded_services_setting")
    @Expose
    private String valueAddedServicesSetting;
    /**
     * The three notify_* fields are boxed Integers, so a missing key leaves null rather than 0;
     * check for null before unboxing.
     */
    @SerializedName("notify_admin")
    @Expose
    private Integer notifyAdmin;
    @SerializedName("notify_guard")
    @Expose
    private Integer notifyGuard;
    @SerializedName("notify_domestic_help")
    @Expose
    private Integer notifyDomesticHelp;

    /**
     * Lets Gson and callers build an empty object and fill it through setters.
     */
    public NotificationSettings() {
    }

    /**
     * Copies userid, the three NotificationInOut values, notify, notificationSound, dnd, flatid,
     * erpNotifications and valueAddedServicesSetting; deviceid, model, osversion, appversion,
     * type, gcmid and the three notify_* Integers stay null in the copy. The setters only assign,
     * so the copy shares the same NotificationInOut, DndPojo and list objects with the source, and
     * a change made through either object shows in both. Passing null throws NullPointerException
     * at the first getter.
     */
    public NotificationSettings(NotificationSettings notificationSettings) {
        setUserid(notificationSettings.getUserid());
        setNotifysp(notificationSettings.getNotifysp());
        setNotifysg(notificationSettings.getNotifysg());
        setNotifysd(notificationSettings.getNotifysd());
        setNotify(notificationSettings.getNotify());
        setNotificationSound(notificationSettings.getNotificationSound());
        setDnd(notificationSettings.getDnd());
        setFlatid(notificationSettings.getFlatid());
        setErpNotifications(notificationSettings.getErpNotifications());
        setValueAddedServicesSetting(notificationSettings.getValueAddedServicesSetting());
    }

    public String getAppversion() {
        return appversion;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public DndPojo getDnd() {
        return dnd;
    }

    public List<ErpNotifications> getErpNotifications() {
        return erpNotifications;
    }

    public String getFlatid() {
        return flatid;
    }

    public String getGcmid() {
        return gcmid;
    }

    public String getModel() {
        return model;
    }

    public String getNotificationSound() {
        return notificationSound;
    }

    public String getNotify() {
        return notify;
    }

    public NotificationInOut getNotifysd() {
        return notifysd;
    }

    public NotificationInOut getNotifysg() {
        return notifysg;
    }

    public NotificationInOut getNotifysp() {
        return notifysp;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getValueAddedServicesSetting() {
        return valueAddedServicesSetting;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setDnd(DndPojo dnd) {
        this.dnd = dnd;
    }

    public void setErpNotifications(List<ErpNotifications> erpNotifications) {
        this.erpNotifications = erpNotifications;
    }

    public void setFlatid(String flatid) {
        this.flatid = flatid;
    }

    public void setGcmid(String gcmid) {
        this.gcmid = gcmid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNotificationSound(String notificationSound) {
        this.notificationSound = notificationSound;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setNotifysd(NotificationInOut notifysd) {
        this.notifysd = notifysd;
    }

    public void setNotifysg(NotificationInOut notifysg) {
        this.notifysg = notifysg;
    }

    public void setNotifysp(NotificationInOut notifysp) {
        this.notifysp = notifysp;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setValueAddedServicesSetting(String valueAddedServicesSetting) {
        this.valueAddedServicesSetting = valueAddedServicesSetting;
    }

    @Override
    public String toString() {
        // Prints userid, the three NotificationInOut values, notify, notificationSound, dnd and
        // valueAddedServicesSetting; device, version, gcmid, erp and notify_* fields are left out
        // of the logged text.
        return "NotificationSettings{" +
                "userid='" + userid + '\'' +
                ", notifysp=" + notifysp +
                ", notifysg=" + notifysg +
                ", notifysd=" + notifysd +
                ", notify='" + notify + '\'' +
                ", notificationSound='" + notificationSound + '\'' +
                ", dnd=" + dnd +
                ", valueaddedServicesSetting=" + valueAddedServicesSetting +'}';
    }

    /** 1 when admin notifications are on, 0 when off, null when not sent. */
    public Integer getNotifyAdmin() {
        return notifyAdmin;
    }

    /**
     * Like the other notify_* fields this has no setter, so its value comes only from deserialized
     * JSON or stays null.
     */
    public Integer getNotifyGuard() {
        return notifyGuard;
    }

    public Integer getNotifyDomesticHelp() {
        return notifyDomesticHelp;
    }
}
