/*
 * Holds the data carried by one notification message as a flat set of fields, mostly strings, so
 * the rest of the app reads a single object instead of a raw key/value map. Instances come from
 * three places: the static map factory, which copies known keys one by one and passes nested
 * values to parsers on their own types; Gson, guided by the SerializedName annotations; and the
 * Parcel constructor, which restores what writeToParcel wrote. writeToParcel and the Parcel
 * constructor share one fixed field order that must stay in step. The map factory and
 * writeToParcel share the rule that a missing kairos_enabled becomes 0.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Nearly every field is a String, including ones that carry flags or numbers such as is_clickable,
 * volume, keep_alive and time, so readers compare or parse the text themselves. Only priority and
 * kairosEnabled are numeric. For fields without an annotation, Gson uses the exact Java field name
 * as the JSON key, so renaming such a field changes the key it binds to.
 */
public class ApprovalNotification implements Parcelable {
    private String collapse_key;
    private String parcel_id;
    private String prai;
    private String vehicle_name;

    private String notification_id;
    private String is_silent_notification;
    private String action;
    private String click_action;
    private String message;
    private String validationid;
    private String keep_alive;
    private String time;
    private String full_screen_mode;

    private String image;
    private String title;
    private String body;
    private String sound;
    private String subtitle;
    private String sticky;
    private String status;
    /**
     * The map factory builds this from the raw "guest" string through ApprovalGuestData's parser.
     * It crosses a Parcel through writeParcelable and readParcelable.
     */
    private ApprovalGuestData guest;
    private String notification_attempt;
    private String volume;

    private String flat;
    private String society;

   private EcomData ecom;
    private String company_logo;
    private String additional_message;
    private String additional_text_background_colour;
    private String additional_text_colour;
    private String is_clickable;
    /**
     * The map factory decodes this from the raw "additional_guest" string. It is written with
     * writeTypedList, so a null list comes back from a Parcel as null and an empty one comes back
     * empty.
     */
    private ArrayList<AdditionalGuest> additional_guest;
    /**
     * The map factory fills this only for one specific notification_type. For every other type it
     * stays null, even when the map has an "actions" key.
     */
    private ArrayList<UpdateListingActionsPayload> updateListingActions;
    private String notificationType;
    private String showcallbutton;
    private String delegate_delivery;
    private String action1;
    private String action2;
    private String valstatus;
    private String replyto;
    /**
     * Two getter/setter pairs reach this one field:
     * getNotification_view_type/setNotification_view_type and
     * getNotificationViewType/setNotificationViewType. A write through either pair is seen by both
     * getters.
     */
    private String notification_view_type;
    private String ecom_request;
    private String ecom_type;
    private String ecom_request_earlyhour;
    private String ecom_request_subscription;
    /**
     * This is the only field the map factory fills conditionally from more than one key. It stays
     * null when none of those keys is present.
     */
    private String flat_id;
    /**
     * Gson binds this field to the JSON key society_id, and the map factory reads it from the same
     * key name.
     */
    @SerializedName("society_id")
    private String societyId;
    /**
     * This is boxed so Gson can leave it null when the key is absent. writeToParcel writes a
     * null value as 0, the same default the map factory uses. The map factory
     * always sets 0 or 1.
     */
    @SerializedName("kairos_enabled")
    private Integer kairosEnabled;
    private String request_id;
    private String click_action_v2;
    private String dhelp_id;
    private String isPrivacyEnabled;
    private String uid;
    /**
     * Declared as List, but the Parcel constructor always rebuilds it as an ArrayList through
     * createTypedArrayList.
     */
    private List<UserInviteNotifcationData> invite_validation;
    private String is_seekinvite;
    private String isMaskCovered;
    private String bodyTemperature;
    private String campaign_refresh;
    private String launchpad_refresh;
    private String open_web;
    private String viewDetailOnlyApprovalNotification;

    /**
     * This is a primitive, unlike the string fields. An instance made with the no-argument
     * constructor holds 0 until something sets it, while the one-argument map factory sets 1. In
     * the Parcel it sits after viewDetailOnlyApprovalNotification, not next to the fields declared
     * around it here.
     */
    private int priority;

    public String getCampaignAction() {
        return campaignAction;
    }

    public void setCampaignAction(String campaignAction) {
        this.campaignAction = campaignAction;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private String campaignAction;
    private String category;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * The JSON key campaign_id and the map key campaign_id both land here.
     */
    @SerializedName("campaign_id")
     private String campaignId;

    public String getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(String visitStatus) {
        this.visitStatus = visitStatus;
    }

    @SerializedName("visit_status")
    private String visitStatus;

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    @SerializedName("alert_type")
    private String alertType;

    /**
     * The key is upper case, both for Gson and in the map factory, so a lower-case message_type
     * key would not fill this field.
     */
    @SerializedName("MESSAGE_TYPE")
    private String messageType;

    /**
     * Leaves every reference field null and priority at 0. Gson uses this no-argument constructor
     * when it is present and then fills the fields it finds. The map factory also starts here.
     */
    public ApprovalNotification() {
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getViewDetailOnlyApprovalNotification() {
        return viewDetailOnlyApprovalNotification;
    }

    public void setViewDetailOnlyApprovalNotification(String viewDetailOnlyApprovalNotification) {
        this.viewDetailOnlyApprovalNotification = viewDetailOnlyApprovalNotification;
    }

    public String getOpen_web() {
        return open_web;
    }

    public void setOpen_web(String open_web) {
        this.open_web = open_web;
    }

    public String getBodyTemperature() {
        return bodyTemperature;
    }

    public void setBodyTemperature(String bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public String getIsMaskCovered() {
        return isMaskCovered;
    }

    public void setIsMaskCovered(String isMaskCovered) {
        this.isMaskCovered = isMaskCovered;
    }

    public String getClick_action_v2() {
        return click_action_v2;
    }

    public void setClick_action_v2(String click_action_v2) {
        this.click_action_v2 = click_action_v2;
    }

    public String getDhelp_id() {
        return dhelp_id;
    }

    public void setDhelp_id(String dhelp_id) {
        this.dhelp_id = dhelp_id;
    }

    public String getIsPrivacyEnabled() {
        return isPrivacyEnabled;
    }

    public void setIsPrivacyEnabled(String isPrivacyEnabled) {
        this.isPrivacyEnabled = isPrivacyEnabled;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the stored list itself, so a caller who changes it changes this object's data.
     */
    public List<UserInviteNotifcationData> getInvite_validation() {
        return invite_validation;
    }

    public void setInvite_validation(List<UserInviteNotifcationData> invite_validation) {
        this.invite_validation = invite_validation;
    }

    public String getIs_seekinvite() {
        return is_seekinvite;
    }

    public void setIs_seekinvite(String is_seekinvite) {
        this.is_seekinvite = is_seekinvite;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    /**
     * Can return null for an object built by Gson or the no-argument constructor. It returns a
     * non-null value for one built by the map factory or read from a Parcel. Unboxing a null
     * result straight into an int throws NullPointerException.
     */
    public Integer getKairosEnabled() {
        return kairosEnabled;
    }

    public void setKairosEnabled(Integer kairosEnabled) {
        this.kairosEnabled = kairosEnabled;
    }

    public String getEcom_type() {
        return ecom_type;
    }

    public void setEcom_type(String ecom_type) {
        this.ecom_type = ecom_type;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }

    public String getFlat_id() {
        return flat_id;
    }

    public void setFlat_id(String flat_id) {
        this.flat_id = flat_id;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getEcom_request_subscription() {
        return ecom_request_subscription;
    }

    public void setEcom_request_subscription(String ecom_request_subscription) {
        this.ecom_request_subscription = ecom_request_subscription;
    }

    public String getEcom_request_earlyhour() {
        return ecom_request_earlyhour;
    }

    public void setEcom_request_earlyhour(String ecom_request_earlyhour) {
        this.ecom_request_earlyhour = ecom_request_earlyhour;
    }

    public String getEcom_request() {
        return ecom_request;
    }

    public void setEcom_request(String ecom_request) {
        this.ecom_request = ecom_request;
    }

    public String getNotification_view_type() {
        return notification_view_type;
    }

    public void setNotification_view_type(String notification_view_type) {
        this.notification_view_type = notification_view_type;
    }

    public String getReplyto() {
        return replyto;
    }

    /**
     * This is an alias of getNotification_view_type; both return the same field.
     */
    public String getNotificationViewType() {
        return notification_view_type;
    }

    public void setNotificationViewType(String notification_view_type) {
        this.notification_view_type = notification_view_type;
    }

    public void setReplyto(String replyto) {
        this.replyto = replyto;
    }

    public String getValstatus() {
        return valstatus;
    }

    public void setValstatus(String valstatus) {
        this.valstatus = valstatus;
    }

    public String getAction1() {
        return action1;
    }

    public void setAction1(String action1) {
        this.action1 = action1;
    }

    public String getAction2() {
        return action2;
    }

    public void setAction2(String action2) {
        this.action2 = action2;
    }

    public String getShowcallbutton() {
        return showcallbutton;
    }

    public void setShowcallbutton(String showcallbutton) {
        this.showcallbutton = showcallbutton;
    }

    public String getDelegate_delivery() {
        return delegate_delivery;
    }

    public void setDelegate_delivery(String delegate_delivery) {
        this.delegate_delivery = delegate_delivery;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public ArrayList<UpdateListingActionsPayload> getUpdateListingActions() {
        return updateListingActions;
    }

    public void setUpdateListingActions(ArrayList<UpdateListingActionsPayload> updateListingActions) {
        this.updateListingActions = updateListingActions;
    }

    public ArrayList<AdditionalGuest> getAdditional_guest() {
        return additional_guest;
    }

    public void setAdditional_guest(ArrayList<AdditionalGuest> additional_guest) {
        this.additional_guest = additional_guest;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getIs_clickable() {
        return is_clickable;
    }

    public void setIs_clickable(String is_clickable) {
        this.is_clickable = is_clickable;
    }

    public String getAdditional_text_colour() {
        return additional_text_colour;
    }

    public void setAdditional_text_colour(String additional_text_colour) {
        this.additional_text_colour = additional_text_colour;
    }

    public String getAdditional_text_background_colour() {
        return additional_text_background_colour;
    }

    public void setAdditional_text_background_colour(String additional_text_background_colour) {
        this.additional_text_background_colour = additional_text_background_colour;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getAdditional_message() {
        return additional_message;
    }

    public void setAdditional_message(String additional_message) {
        this.additional_message = additional_message;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public String getClick_action() {
        return click_action;
    }

    public void setClick_action(String click_action) {
        this.click_action = click_action;
    }

    public EcomData getEcom() {
        return ecom;
    }

    public void setEcom(EcomData ecom) {
        this.ecom = ecom;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getParcel_id() {
        return parcel_id;
    }

    public void setParcel_id(String parcel_id) {
        this.parcel_id = parcel_id;
    }

    public String getPrai() {
        return prai;
    }

    public void setPrai(String prai) {
        this.prai = prai;
    }

    public String getCollapse_key() {
        return collapse_key;
    }

    public void setCollapse_key(String collapse_key) {
        this.collapse_key = collapse_key;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getIs_silent_notification() {
        return is_silent_notification;
    }

    public void setIs_silent_notification(String is_silent_notification) {
        this.is_silent_notification = is_silent_notification;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getValidationid() {
        return validationid;
    }

    public void setValidationid(String validationid) {
        this.validationid = validationid;
    }

    public String getKeep_alive() {
        return keep_alive;
    }

    public void setKeep_alive(String keep_alive) {
        this.keep_alive = keep_alive;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFull_screen_mode() {
        return full_screen_mode;
    }

    public void setFull_screen_mode(String full_screen_mode) {
        this.full_screen_mode = full_screen_mode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSticky() {
        return sticky;
    }

    public void setSticky(String sticky) {
        this.sticky = sticky;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ApprovalGuestData getGuest() {
        return guest;
    }

    public void setGuest(ApprovalGuestData guest) {
        this.guest = guest;
    }

    public String getNotification_attempt() {
        return notification_attempt;
    }

    public void setNotification_attempt(String notification_attempt) {
        this.notification_attempt = notification_attempt;
    }

    public String getCampaign_refresh() {
        return campaign_refresh;
    }

    public void setCampaign_refresh(String campaign_refresh) {
        this.campaign_refresh = campaign_refresh;
    }

    public String getLaunchpad_refresh() {
        return launchpad_refresh;
    }

    public void setLaunchpad_refresh(String launchpad_refresh) {
        this.launchpad_refresh = launchpad_refresh;
    }

    /**
     * Uses priority 1 by default. The map must not be null, because the factory calls get on it
     * directly. A key that is absent leaves its field null, except priority and kairosEnabled,
     * which always get a number.
     */
    public static ApprovalNotification getApprovalNotificationFromMap(Map<String, String> map) {
        return getApprovalNotificationFromMap(map, 1);
    }

    /**
     * Copies each named key into its field as is, with no checks on the value, and ignores any key
     * it does not name. The raw strings under guest, additional_guest, ecom and invite_validation
     * go to parsers on those types, and whatever each parser returns is stored.
     */
    public static ApprovalNotification getApprovalNotificationFromMap(Map<String, String> map, int priority) {
        ApprovalNotification approvalNotification = new ApprovalNotification();
        approvalNotification.setPriority(priority);

        approvalNotification.setGuest(ApprovalGuestData.getApprovalGuestFromBundle(map.get("guest")));
        approvalNotification.setAdditional_guest(AdditionalGuest.getAdditionalGuest(map.get("additional_guest")));
        // The constant sits on the left of equals, so a missing notification_type gives false
        // instead of throwing. For example, a map whose notification_type is absent or holds any
        // other string leaves updateListingActions null and never reads "actions".
        if("com.selrivo.user.action.selrivo_action_notification".equals(map.get("notification_type"))){
            approvalNotification.setUpdateListingActions(UpdateListingActionsPayload.getAdditionalActions(map.get("actions")));
        }
        // notificationType is stored for every map, including as null when the key is absent,
        // whatever the branch above decided.
        approvalNotification.setNotificationType(map.get("notification_type"));
        approvalNotification.setEcom(EcomData.getEcomDataFromBundle(map.get("ecom")));
        approvalNotification.setInvite_validation(UserInviteNotifcationData.getInviteList(map.get("invite_validation")));
        approvalNotification.setCollapse_key(map.get("collapse_key"));
        approvalNotification.setParcel_id(map.get("parcel_id"));
        approvalNotification.setPrai(map.get("prai"));
        approvalNotification.setVehicle_name(map.get("vehicle_name"));
        approvalNotification.setNotification_id(map.get("notification_id"));
        approvalNotification.setIs_silent_notification(map.get("is_silent_notification"));
        approvalNotification.setAction(map.get("action"));
        approvalNotification.setClick_action(map.get("click_action"));
        approvalNotification.setMessage(map.get("message"));
        approvalNotification.setValidationid(map.get("validationid"));
        approvalNotification.setKeep_alive(map.get("keep_alive"));
        approvalNotification.setTime(map.get("time"));
        approvalNotification.setFull_screen_mode(map.get("full_screen_mode"));
        approvalNotification.setImage(map.get("image"));
        approvalNotification.setTitle(map.get("title"));
        approvalNotification.setBody(map.get("body"));
        approvalNotification.setSound(map.get("sound"));
        approvalNotification.setSubtitle(map.get("subtitle"));
        approvalNotification.setSticky(map.get("sticky"));
        approvalNotification.setStatus(map.get("status"));
        approvalNotification.setNotification_attempt(map.get("notification_attempt"));
        approvalNotification.setVolume(map.get("volume"));
        approvalNotification.setFlat(map.get("flat"));
        approvalNotification.setSociety(map.get("society"));
        approvalNotification.setCompany_logo(map.get("company_logo"));
        approvalNotification.setAdditional_message(map.get("additional_message"));
        approvalNotification.setAdditional_text_background_colour(map.get("additional_text_background_colour"));
        approvalNotification.setAdditional_text_colour(map.get("additional_text_colour"));
        approvalNotification.setIs_clickable(map.get("is_clickable"));
        approvalNotification.setShowcallbutton(map.get("showcallbutton"));
        approvalNotification.setDelegate_delivery(map.get("delegate_delivery"));
        approvalNotification.setAction1(map.get("action1"));
        approvalNotification.setAction2(map.get("action2"));
        approvalNotification.setValstatus(map.get("valstatus"));
        approvalNotification.setReplyto(map.get("replyto"));
        // The camel-case setter writes the same notification_view_type field as
        // setNotification_view_type.
        approvalNotification.setNotificationViewType(map.get("notification_view_type"));
        approvalNotification.setEcom_request(map.get("ecom_request"));
        // The map key here is ecom_request_early_hour, with an underscore before "hour", which is
        // spelled differently from the field.
        approvalNotification.setEcom_request_earlyhour(map.get("ecom_request_early_hour"));
        approvalNotification.setEcom_request_subscription(map.get("ecom_request_subscription"));
        // The flat id may arrive under any of several key spellings
        if(map.get("flat_id")!=null){
            // The order of the checks sets precedence: flat_id first, then flatId, then flatid,
            // and the first non-null value wins. An empty string is still non-null, so "" under
            // flat_id is stored and stops the fallback. For example, {flat_id:"", flatId:"12"}
            // gives flat_id "".
            approvalNotification.setFlat_id(map.get("flat_id"));
        }else if(map.get("flatId")!=null){
            approvalNotification.setFlat_id(map.get("flatId"));
        } else if(map.get("flatid")!=null){
            approvalNotification.setFlat_id(map.get("flatid"));
        }
        // Unlike the flat id, society_id is read under this one spelling only.
        approvalNotification.setSocietyId(map.get("society_id"));
        // Only the exact string "1" gives 1. Objects.equals handles a missing key without
        // throwing. For example, "1" gives 1, while "true", "01", " 1", "0" or an absent key all
        // give 0.
        approvalNotification.setKairosEnabled(Objects.equals(map.get("kairos_enabled"), "1") ? 1 : 0);
        approvalNotification.setRequest_id(map.get("request_id"));
        approvalNotification.setEcom_type(map.get("ecom_type"));
        approvalNotification.setClick_action_v2(map.get("click_action_v2"));
        approvalNotification.setDhelp_id(map.get("dhelp_id"));
        // The value of the key no_mob_privacy_settings is stored unchanged in isPrivacyEnabled; no
        // inversion or conversion is applied.
        approvalNotification.setIsPrivacyEnabled(map.get("no_mob_privacy_settings"));
        approvalNotification.setCampaign_refresh(map.get("campaign_refresh"));
        approvalNotification.setLaunchpad_refresh(map.get("launchpad_refresh"));
        approvalNotification.setUid(map.get("uid"));
        approvalNotification.setIs_seekinvite(map.get("is_seekinvite"));
        // The map key is_mask_covered fills isMaskCovered.
        approvalNotification.setIsMaskCovered(map.get("is_mask_covered"));
        // The bodyTemperature field is filled from the key "temperature", not from a key named
        // after the field.
        approvalNotification.setBodyTemperature(map.get("temperature"));
        approvalNotification.setOpen_web(map.get("open_web"));
        approvalNotification.setViewDetailOnlyApprovalNotification(map.get("view_detail_only_approval_notification"));
        approvalNotification.setCampaignAction(map.get("campaign_action"));
        approvalNotification.setCategory(map.get("category"));
        approvalNotification.setCampaignId(map.get("campaign_id"));
        approvalNotification.setVisitStatus(map.get("visit_status"));
        approvalNotification.setAlertType(map.get("alert_type"));
        // Read from the upper-case key MESSAGE_TYPE, the same name the Gson annotation on
        // messageType uses.
        approvalNotification.setMessageType(map.get("MESSAGE_TYPE"));

        return approvalNotification;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field except priority. Nested objects and lists appear through their own
        // toString. kairosEnabled is printed in quotes even though it is an Integer, and shows as
        // 'null' when unset.
        return "ApprovalNotification{" +
                "collapse_key='" + collapse_key + '\'' +
                ", parcel_id='" + parcel_id + '\'' +
                ", prai='" + prai + '\'' +
                ", vehicle_name='" + vehicle_name + '\'' +
                ", notification_id='" + notification_id + '\'' +
                ", is_silent_notification='" + is_silent_notification + '\'' +
                ", action='" + action + '\'' +
                ", click_action='" + click_action + '\'' +
                ", message='" + message + '\'' +
                ", validationid='" + validationid + '\'' +
                ", keep_alive='" + keep_alive + '\'' +
                ", time='" + time + '\'' +
                ", full_screen_mode='" + full_screen_mode + '\'' +
                ", image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", sound='" + sound + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", sticky='" + sticky + '\'' +
                ", status='" + status + '\'' +
                ", guest=" + guest +
                ", notification_attempt='" + notification_attempt + '\'' +
                ", volume='" + volume + '\'' +
                ", flat='" + flat + '\'' +
                ", society='" + society + '\'' +
                ", ecom=" + ecom +
                ", company_logo='" + company_logo + '\'' +
                ", additional_message='" + additional_message + '\'' +
                ", additional_text_background_colour='" + additional_text_background_colour + '\'' +
                ", additional_text_colour='" + additional_text_colour + '\'' +
                ", is_clickable='" + is_clickable + '\'' +
                ", additional_guest=" + additional_guest +
                ", updateListingActions=" + updateListingActions +
                ", notificationType='" + notificationType + '\'' +
                ", showcallbutton='" + showcallbutton + '\'' +
                ", delegate_delivery='" + delegate_delivery + '\'' +
                ", action1='" + action1 + '\'' +
                ", action2='" + action2 + '\'' +
                ", valstatus='" + valstatus + '\'' +
                ", replyto='" + replyto + '\'' +
                ", notification_view_type='" + notification_view_type + '\'' +
                ", ecom_request='" + ecom_request + '\'' +
                ", ecom_type='" + ecom_type + '\'' +
                ", ecom_request_earlyhour='" + ecom_request_earlyhour + '\'' +
                ", ecom_request_subscription='" + ecom_request_subscription + '\'' +
                ", flat_id='" + flat_id + '\'' +
                ", societyId='" + societyId + '\'' +
                ", kairosEnabled='" + kairosEnabled + '\'' +
                ", request_id='" + request_id + '\'' +
                ", click_action_v2='" + click_action_v2 + '\'' +
                ", dhelp_id='" + dhelp_id + '\'' +
                ", isPrivacyEnabled='" + isPrivacyEnabled + '\'' +
                ", uid='" + uid + '\'' +
                ", invite_validation=" + invite_validation +
                ", is_seekinvite='" + is_seekinvite + '\'' +
                ", isMaskCovered='" + isMaskCovered + '\'' +
                ", bodyTemperature='" + bodyTemperature + '\'' +
                ", open_web='" + open_web + '\'' +
                ", viewDetailOnlyApprovalNotification='" + viewDetailOnlyApprovalNotification + '\'' +
                ", campaign_refresh='" + campaign_refresh + '\'' +
                ", launchpad_refresh='" + launchpad_refresh + '\'' +
                ", campaignAction='" + campaignAction + '\'' +
                ", category='" + category + '\'' +
                ", campaignId='" + campaignId + '\'' +
                ", visitStatus='" + visitStatus + '\'' +
                ", alertType='" + alertType + '\'' +
                ", messageType='" + messageType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Parcel data carries no field names, only values in sequence. The Parcel constructor reads
     * them back one for one in this exact order. Adding, removing or moving a write without the
     * matching read shifts every later value into the wrong field, or makes a string read land on
     * an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.collapse_key);
        dest.writeString(this.parcel_id);
        dest.writeString(this.prai);
        dest.writeString(this.vehicle_name);
        dest.writeString(this.notification_id);
        dest.writeString(this.is_silent_notification);
        dest.writeString(this.action);
        dest.writeString(this.click_action);
        dest.writeString(this.message);
        dest.writeString(this.validationid);
        dest.writeString(this.keep_alive);
        dest.writeString(this.time);
        dest.writeString(this.full_screen_mode);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.sound);
        dest.writeString(this.subtitle);
        dest.writeString(this.sticky);
        dest.writeString(this.status);
        // writeParcelable records the concrete class name before the contents, so the reader needs
        // a class loader that can find that class. A null guest is written as a null marker and
        // read back as null.
        dest.writeParcelable(this.guest, flags);
        dest.writeString(this.notification_attempt);
        dest.writeString(this.volume);
        dest.writeString(this.flat);
        dest.writeString(this.society);
        // Written exactly like guest above; the field is reached without "this." but it is the
        // same member.
        dest.writeParcelable(ecom, flags);
        dest.writeString(this.company_logo);
        dest.writeString(this.additional_message);
        dest.writeString(this.additional_text_background_colour);
        dest.writeString(this.additional_text_colour);
        dest.writeString(this.is_clickable);
        // writeTypedList writes a count, with -1 standing for a null list, and then each element
        // through its own writeToParcel. Each element type's CREATOR must therefore read exactly
        // what that type wrote.
        dest.writeTypedList(this.additional_guest);
        dest.writeTypedList(this.updateListingActions);
        dest.writeString(this.notificationType);
        dest.writeString(this.showcallbutton);
        dest.writeString(this.delegate_delivery);
        dest.writeString(this.action1);
        dest.writeString(this.action2);
        dest.writeString(this.valstatus);
        dest.writeString(this.replyto);
        dest.writeString(this.notification_view_type);
        dest.writeString(this.ecom_request);
        dest.writeString(this.ecom_type);
        dest.writeString(this.ecom_request_earlyhour);
        dest.writeString(this.ecom_request_subscription);
        dest.writeString(this.flat_id);
        dest.writeString(this.societyId);
        // A null kairosEnabled is written as 0, like an absent key in the map factory. The Parcel constructor reads it
        // back with readInt and therefore always restores a non-null value.
        dest.writeInt(this.kairosEnabled != null ? this.kairosEnabled : 0);
        dest.writeString(this.request_id);
        dest.writeString(this.click_action_v2);
        dest.writeString(this.dhelp_id);
        dest.writeString(this.isPrivacyEnabled);
        dest.writeString(this.uid);
        // This follows the same typed-list pattern as additional_guest, with
        // UserInviteNotifcationData.CREATOR on the reading side.
        dest.writeTypedList(this.invite_validation);
        dest.writeString(this.is_seekinvite);
        dest.writeString(this.isMaskCovered);
        dest.writeString(this.bodyTemperature);
        dest.writeString(this.campaign_refresh);
        dest.writeString(this.launchpad_refresh);
        dest.writeString(this.open_web);
        dest.writeString(this.viewDetailOnlyApprovalNotification);

        // priority is written between the view-detail flag and the campaign fields. The
        // constructor reads it at the same position, and any field added here needs its read
        // placed at the matching spot.
        dest.writeInt(this.priority);
        dest.writeString(this.campaignAction);
        dest.writeString(this.category);
        dest.writeString(this.campaignId);
        dest.writeString(this.visitStatus);
        dest.writeString(this.alertType);
        dest.writeString(this.messageType);
    }

    /**
     * Restores an object from data written by writeToParcel, reading values in the same order they
     * were written. It does no checks, so a Parcel laid out any other way is read into the wrong
     * fields or fails on a type mismatch.
     */
    public ApprovalNotification(Parcel in) {
        this.collapse_key = in.readString();
        this.parcel_id = in.readString();
        this.prai = in.readString();
        this.vehicle_name = in.readString();
        this.notification_id = in.readString();
        this.is_silent_notification = in.readString();
        this.action = in.readString();
        this.click_action = in.readString();
        this.message = in.readString();
        this.validationid = in.readString();
        this.keep_alive = in.readString();
        this.time = in.readString();
        this.full_screen_mode = in.readString();
        this.image = in.readString();
        this.title = in.readString();
        this.body = in.readString();
        this.sound = in.readString();
        this.subtitle = in.readString();
        this.sticky = in.readString();
        this.status = in.readString();
        // The class loader of ApprovalGuestData resolves the class name that writeParcelable
        // recorded for guest.
        this.guest = in.readParcelable(ApprovalGuestData.class.getClassLoader());
        this.notification_attempt = in.readString();
        this.volume = in.readString();
        this.flat = in.readString();
        this.society = in.readString();
        this.ecom = in.readParcelable(EcomData.class.getClassLoader());
        this.company_logo = in.readString();
        this.additional_message = in.readString();
        this.additional_text_background_colour = in.readString();
        this.additional_text_colour = in.readString();
        this.is_clickable = in.readString();
        // createTypedArrayList returns null when the list was written as null. Otherwise it
        // returns a new ArrayList built with the element type's CREATOR.
        this.additional_guest = in.createTypedArrayList(AdditionalGuest.CREATOR);
        this.updateListingActions = in.createTypedArrayList(UpdateListingActionsPayload.CREATOR);
        this.notificationType = in.readString();
        this.showcallbutton = in.readString();
        this.delegate_delivery = in.readString();
        this.action1 = in.readString();
        this.action2 = in.readString();
        this.valstatus = in.readString();
        this.replyto = in.readString();
        this.notification_view_type = in.readString();
        this.ecom_request = in.readString();
        this.ecom_type = in.readString();
        this.ecom_request_earlyhour = in.readString();
        this.ecom_request_subscription = in.readString();
        this.flat_id = in.readString();
        this.societyId = in.readString();
        this.kairosEnabled = in.readInt();
        this.request_id = in.readString();
        this.click_action_v2 = in.readString();
        this.dhelp_id = in.readString();
        this.isPrivacyEnabled = in.readString();
        this.uid = in.readString();
        // This always yields an ArrayList, or null, whatever List implementation was stored before
        // writing.
        this.invite_validation = in.createTypedArrayList(UserInviteNotifcationData.CREATOR);
        this.is_seekinvite = in.readString();
        this.isMaskCovered = in.readString();
        this.bodyTemperature = in.readString();
        this.campaign_refresh = in.readString();
        this.launchpad_refresh = in.readString();
        this.open_web = in.readString();
        this.viewDetailOnlyApprovalNotification = in.readString();

        // priority is read at the same position where writeToParcel wrote it, right after
        // viewDetailOnlyApprovalNotification and before the campaign fields.
        this.priority = in.readInt();
        this.campaignAction=in.readString();
        this.category=in.readString();

        this.campaignId = in.readString();
        this.visitStatus = in.readString();
        this.alertType = in.readString();

        this.messageType = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unparcels an ApprovalNotification,
     * for example from an Intent extra or a Bundle. Without it, reading this type from a Parcel
     * fails.
     */
    public static final Parcelable.Creator<ApprovalNotification> CREATOR = new Parcelable.Creator<ApprovalNotification>() {
        @Override
        public ApprovalNotification createFromParcel(Parcel source) {
            // Hands all the work to the Parcel constructor, so both follow the same read order.
            return new ApprovalNotification(source);
        }

        @Override
        public ApprovalNotification[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel uses when it
            // reads arrays of this type.
            return new ApprovalNotification[size];
        }
    };
}
