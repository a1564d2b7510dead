/*
 * Models the additionalData object that a notification carries. Gson fills each public field from
 * the JSON key named in its @SerializedName, and it parses the nested desc and actions arrays into
 * lists of FeedDescription and FeedAction. The class is Parcelable so that NotificationEntity can
 * write it into a Parcel. writeToParcel, the Parcel constructor and readFromParcel all walk the
 * same 37 fields in one fixed order: 29 strings, then the two typed lists, then 6 more strings. A
 * field added, removed or moved must change in all three places together, or every later field is
 * read from the wrong position.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivo.user.modules.dashboard.entity.FeedAction;
import com.selrivo.user.modules.dashboard.entity.FeedDescription;

import java.util.ArrayList;

public class NotificationPayload implements Parcelable {
    /**
     * Fields are public and also have getters and setters, so callers can read or change them
     * directly. Every field is a String or a list whose only default is null, and a key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("attachment_name")
    @Expose
    public String attachment_name;
    @SerializedName("attachment_url")
    @Expose
    public String attachment_url;
    @SerializedName("dhelp_id")
    @Expose
    public String dhelp_id;
    @SerializedName("dhelp_name")
    @Expose
    public String dhelp_name;
    /**
     * The JSON key visitor_id lands in the camel-case field visitorId, and its accessors follow
     * the field name rather than the key.
     */
    @SerializedName("visitor_id")
    @Expose
    public String visitorId;
    @SerializedName("visitor_name")
    @Expose
    public String visitorName;
    @SerializedName("notice_desc")
    @Expose
    public String notice_desc;
    @SerializedName("notice_id")
    @Expose
    public String notice_id;
    @SerializedName("notice_time")
    @Expose
    public String notice_time;
    @SerializedName("notice_title")
    @Expose
    public String notice_title;
    @SerializedName("parcel_id")
    @Expose
    public String parcel_id;
    @SerializedName("prai")
    @Expose
    public String prai;
    @SerializedName("vehicle_name")
    @Expose
    public String vehicle_name;
    @SerializedName("vehicle_pic")
    @Expose
    public String vehicle_pic;
    @SerializedName("vehicle_status")
    @Expose
    public String vehicle_status;
    @SerializedName("vehicle_type")
    @Expose
    public String vehicle_type;
    /**
     * The keys notification_id, flat_id and click_action_v2 are also read at the top level by
     * NotificationEntity. Those copies are separate fields, filled from different places in the
     * JSON.
     */
    @SerializedName("notification_id")
    @Expose
    public String notification_id;
    @SerializedName("flat_id")
    @Expose
    public String flatId;
    @SerializedName("click_action_v2")
    @Expose
    public String click_action_v2;
    @SerializedName("notification_type")
    @Expose
    public String notificationType;
    @SerializedName("mg_web_view")
    @Expose
    public String mg_web_view;
    @SerializedName("society_id")
    @Expose
    public String society_id;
    @SerializedName("open_web")
    @Expose
    public String open_web;

    /**
     * The explicit null initialisers give the same value Java assigns by default. They run in the
     * no-arg constructor before Gson overwrites the fields that are present in the JSON.
     */
    @Expose
    @SerializedName("statusText")
    public String statusText = null;
    @Expose
    @SerializedName("status_color")
    public String statusColor = null;
    @Expose
    @SerializedName("status")
    public String status = null;
    @Expose
    @SerializedName("pic")
    public String pic = null;
    @Expose
    @SerializedName("cardType")
    public String cardType = null;
    @Expose
    @SerializedName("day_id")
    public String day_id = null;
    /**
     * The "desc" and "actions" arrays become ArrayLists. That is the type
     * Parcel.createTypedArrayList returns, so the field type also fits the read side of the parcel
     * code.
     */
    @Expose
    @SerializedName("desc")
    public ArrayList<FeedDescription> feedDescriptionList = null;
    @Expose
    @SerializedName("actions")
    public ArrayList<FeedAction> feedActionList = null;
    @Expose
    @SerializedName("personnel_type_title")
    public String personnelTypeTitle = null;

    /**
     * The JSON key here is upper case. Gson matches key names exactly, so a lower-case
     * message_type key would leave this field null.
     */
    @SerializedName("MESSAGE_TYPE")
    @Expose
    public String messageType = null;

    @SerializedName("category")
    @Expose
    public String category;

    @SerializedName("campaign_id")
    @Expose
    public String campaignId;

    @SerializedName("campaign_action")
    @Expose
    public String campaignAction;

    @SerializedName("card_id")
    @Expose
    public String cardId;

    /**
     * Gson uses this no-arg constructor when it parses JSON, which is why the field initialisers
     * above run. Code can also build an empty payload and fill it through the setters.
     */
    public NotificationPayload() {
    }

    /**
     * Each accessor from here down reads or writes one field, with no checks and no copying.
     */
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getFlatId() {
        return flatId;
    }

    public void setFlatId(String flatId) {
        this.flatId = flatId;
    }

    public String getClick_action_v2() {
        return click_action_v2;
    }

    public void setClick_action_v2(String click_action_v2) {
        this.click_action_v2 = click_action_v2;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getAttachment_name() {
        return attachment_name;
    }

    public void setAttachment_name(String attachment_name) {
        this.attachment_name = attachment_name;
    }

    public String getAttachment_url() {
        return attachment_url;
    }

    public void setAttachment_url(String attachment_url) {
        this.attachment_url = attachment_url;
    }

    public String getDhelp_id() {
        return dhelp_id;
    }

    public void setDhelp_id(String dhelp_id) {
        this.dhelp_id = dhelp_id;
    }

    public String getDhelp_name() {
        return dhelp_name;
    }

    public void setDhelp_name(String dhelp_name) {
        this.dhelp_name = dhelp_name;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getNotice_desc() {
        return notice_desc;
    }

    public void setNotice_desc(String notice_desc) {
        this.notice_desc = notice_desc;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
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

    public String getVehicle_name() {
        return vehicle_name;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }

    public String getVehicle_pic() {
        return vehicle_pic;
    }

    public void setVehicle_pic(String vehicle_pic) {
        this.vehicle_pic = vehicle_pic;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getMg_web_view() {
        return mg_web_view;
    }

    public void setMg_web_view(String mg_web_view) {
        this.mg_web_view = mg_web_view;
    }

    public String getSociety_id() {
        return society_id;
    }

    public void setSociety_id(String society_id) {
        this.society_id = society_id;
    }

    public String getOpen_web() {
        return open_web;
    }

    public void setOpen_web(String open_web) {
        this.open_web = open_web;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDay_id() {
        return day_id;
    }

    public void setDay_id(String day_id) {
        this.day_id = day_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this payload.
     * It is null when the JSON had no desc array or a null list was parcelled.
     */
    public ArrayList<FeedDescription> getFeedDescriptionList() {
        return feedDescriptionList;
    }

    public void setFeedDescriptionList(ArrayList<FeedDescription> feedDescriptionList) {
        this.feedDescriptionList = feedDescriptionList;
    }

    /**
     * Same as the description list: the live ArrayList or null, never a copy.
     */
    public ArrayList<FeedAction> getFeedActionList() {
        return feedActionList;
    }

    public void setFeedActionList(ArrayList<FeedAction> feedActionList) {
        this.feedActionList = feedActionList;
    }

    public String getPersonnelTypeTitle() {
        return personnelTypeTitle;
    }

    public void setPersonnelTypeTitle(String personnelTypeTitle) {
        this.personnelTypeTitle = personnelTypeTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignAction() {
        return campaignAction;
    }

    public void setCampaignAction(String campaignAction) {
        this.campaignAction = campaignAction;
    }


    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Prints the attachment, visitor, notice, vehicle, routing, messageType, category, campaignId
     * and cardId strings, each in quotes. The status and card fields, day_id, the two lists,
     * personnelTypeTitle and campaignAction are not included in the output.
     */
    @Override
    public String toString() {
        return "NotificationPayload{"
                + "attachment_name='"
                + attachment_name
                + '\''
                + ", attachment_url='"
                + attachment_url
                + '\''
                + ", dhelp_id='"
                + dhelp_id
                + '\''
                + ", dhelp_name='"
                + dhelp_name
                + '\''
                + ", visitorId='"
                + visitorId
                + '\''
                + ", visitorName='"
                + visitorName
                + '\''
                + ", notice_desc='"
                + notice_desc
                + '\''
                + ", notice_id='"
                + notice_id
                + '\''
                + ", notice_time='"
                + notice_time
                + '\''
                + ", notice_title='"
                + notice_title
                + '\''
                + ", parcel_id='"
                + parcel_id
                + '\''
                + ", prai='"
                + prai
                + '\''
                + ", vehicle_name='"
                + vehicle_name
                + '\''
                + ", vehicle_pic='"
                + vehicle_pic
                + '\''
                + ", vehicle_status='"
                + vehicle_status
                + '\''
                + ", vehicle_type='"
                + vehicle_type
                + '\''
                + ", notification_id='"
                + notification_id
                + '\''
                + ", flatId='"
                + flatId
                + '\''
                + ", click_action_v2='"
                + click_action_v2
                + '\''
                + ", notificationType='"
                + notificationType
                + '\''
                + ", mg_web_view='"
                + mg_web_view
                + '\''
                + ", society_id='"
                + society_id
                + '\''
                + ", open_web='"
                + open_web
                + '\''
                + ", messageType='"
                + messageType
                + '\''
                + ", category='"
                + category
                + '\''
                + ", campaignId='"
                + campaignId
                + '\''
                + ", cardId='"
                + cardId
                + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds no field names, only values in sequence. This write order is therefore the
     * contract that both the Parcel constructor and readFromParcel follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attachment_name);
        dest.writeString(this.attachment_url);
        dest.writeString(this.dhelp_id);
        dest.writeString(this.dhelp_name);
        dest.writeString(this.visitorId);
        dest.writeString(this.visitorName);
        dest.writeString(this.notice_desc);
        dest.writeString(this.notice_id);
        dest.writeString(this.notice_time);
        dest.writeString(this.notice_title);
        dest.writeString(this.parcel_id);
        dest.writeString(this.prai);
        dest.writeString(this.vehicle_name);
        dest.writeString(this.vehicle_pic);
        dest.writeString(this.vehicle_status);
        dest.writeString(this.vehicle_type);
        dest.writeString(this.notification_id);
        dest.writeString(this.flatId);
        dest.writeString(this.click_action_v2);
        dest.writeString(this.notificationType);
        dest.writeString(this.mg_web_view);
        dest.writeString(this.society_id);
        dest.writeString(this.open_web);
        dest.writeString(this.statusText);
        dest.writeString(this.statusColor);
        dest.writeString(this.status);
        dest.writeString(this.pic);
        dest.writeString(this.cardType);
        dest.writeString(this.day_id);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is written as a count of -1, which createTypedArrayList reads
        // back as null, and an empty list comes back empty.
        dest.writeTypedList(this.feedDescriptionList);
        dest.writeTypedList(this.feedActionList);
        // These six strings follow the two lists. The reading side must therefore consume both
        // whole lists before it reaches personnelTypeTitle.
        dest.writeString(this.personnelTypeTitle);
        dest.writeString(this.messageType);
        dest.writeString(this.category);
        dest.writeString(this.campaignId);
        dest.writeString(this.campaignAction);
        dest.writeString(this.cardId);
    }

    /**
     * Overwrites every field of an existing instance from the Parcel, using the same order as the
     * Parcel constructor. CREATOR does not call it; it always builds a new object through the
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.attachment_name = source.readString();
        this.attachment_url = source.readString();
        this.dhelp_id = source.readString();
        this.dhelp_name = source.readString();
        this.visitorId = source.readString();
        this.visitorName = source.readString();
        this.notice_desc = source.readString();
        this.notice_id = source.readString();
        this.notice_time = source.readString();
        this.notice_title = source.readString();
        this.parcel_id = source.readString();
        this.prai = source.readString();
        this.vehicle_name = source.readString();
        this.vehicle_pic = source.readString();
        this.vehicle_status = source.readString();
        this.vehicle_type = source.readString();
        this.notification_id = source.readString();
        this.flatId = source.readString();
        this.click_action_v2 = source.readString();
        this.notificationType = source.readString();
        this.mg_web_view = source.readString();
        this.society_id = source.readString();
        this.open_web = source.readString();
        this.statusText = source.readString();
        this.statusColor = source.readString();
        this.status = source.readString();
        this.pic = source.readString();
        this.cardType = source.readString();
        this.day_id = source.readString();
        // Each list entry is rebuilt through the element type's own CREATOR. If FeedDescription or
        // FeedAction changes its parcel layout, every field read after these lists is affected as
        // well.
        this.feedDescriptionList = source.createTypedArrayList(FeedDescription.CREATOR);
        this.feedActionList = source.createTypedArrayList(FeedAction.CREATOR);
        this.personnelTypeTitle = source.readString();
        this.messageType = source.readString();
        this.category = source.readString();
        this.campaignId = source.readString();
        this.campaignAction = source.readString();
        this.cardId = source.readString();
    }

    /**
     * Must consume exactly what writeToParcel wrote, in the same order. For example, if
     * writeToParcel gained a string after day_id without a matching read here,
     * createTypedArrayList would take that string's data as the list length.
     */
    public NotificationPayload(Parcel in) {
        this.attachment_name = in.readString();
        this.attachment_url = in.readString();
        this.dhelp_id = in.readString();
        this.dhelp_name = in.readString();
        this.visitorId = in.readString();
        this.visitorName = in.readString();
        this.notice_desc = in.readString();
        this.notice_id = in.readString();
        this.notice_time = in.readString();
        this.notice_title = in.readString();
        this.parcel_id = in.readString();
        this.prai = in.readString();
        this.vehicle_name = in.readString();
        this.vehicle_pic = in.readString();
        this.vehicle_status = in.readString();
        this.vehicle_type = in.readString();
        this.notification_id = in.readString();
        this.flatId = in.readString();
        this.click_action_v2 = in.readString();
        this.notificationType = in.readString();
        this.mg_web_view = in.readString();
        this.society_id = in.readString();
        this.open_web = in.readString();
        this.statusText = in.readString();
        this.statusColor = in.readString();
        this.status = in.readString();
        this.pic = in.readString();
        this.cardType = in.readString();
        this.day_id = in.readString();
        this.feedDescriptionList = in.createTypedArrayList(FeedDescription.CREATOR);
        this.feedActionList = in.createTypedArrayList(FeedAction.CREATOR);
        this.personnelTypeTitle = in.readString();
        this.messageType = in.readString();
        this.category = in.readString();
        this.campaignId = in.readString();
        this.campaignAction = in.readString();
        this.cardId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field, including from NotificationEntity's
     * readParcelable call. createFromParcel always builds a new payload through the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<NotificationPayload> CREATOR =
            new Parcelable.Creator<NotificationPayload>() {
                @Override
                public NotificationPayload createFromParcel(Parcel source) {
                    return new NotificationPayload(source);
                }

                @Override
                public NotificationPayload[] newArray(int size) {
                    return new NotificationPayload[size];
                }
            };
}
