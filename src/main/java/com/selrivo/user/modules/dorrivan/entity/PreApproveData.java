/*
 * Holds one record decoded from JSON by Gson and passes it between Android components as a Parcel.
 * The record covers visitor, vehicle, daily-help, gate-pass, alert, notice, move-in and society
 * details, and most of its values stay raw Strings as received. Gson builds instances with the
 * no-argument constructor and fills each field from the key named in its @SerializedName.
 * writeToParcel flattens the fields in one fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in exactly that sequence, so the two methods together define
 * one format. The copy constructor duplicates an instance field by field and shares the two list
 * fields with its source.
 */
package com.selrivo.user.modules.dorrivan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.apartment.entity.NoticeAttachment;

import java.util.ArrayList;
import java.util.List;

public class PreApproveData implements Parcelable {
    /**
     * Parcel readers find this object through the public static field named CREATOR.
     * createFromParcel hands the Parcel to the Parcel constructor, which consumes this class's
     * values starting at the Parcel's current read position.
     */
    public static final Creator<PreApproveData> CREATOR = new Creator<PreApproveData>() {
        @Override
        public PreApproveData createFromParcel(Parcel in) {
            return new PreApproveData(in);
        }

        @Override
        public PreApproveData[] newArray(int size) {
            // Only allocates the array, so every slot starts null and no PreApproveData instance
            // is created here.
            return new PreApproveData[size];
        }
    };
    /**
     * The explicit null initializers on this field and the next nine match Java's default. Because
     * Gson creates the object through the no-argument constructor, a key missing from the JSON
     * leaves its field null.
     */
    @Expose
    @SerializedName("vaddress")
    private String vaddress = null;


    @Expose
    @SerializedName("delegate_delivery")
    private String delegateDelivery = null;
    @Expose
    @SerializedName("vehicle")
    private String vehicle = null;
    @Expose
    @SerializedName("stime")
    private String stime = null;
    @Expose
    @SerializedName("etime")
    private String etime = null;
    @Expose
    @SerializedName("usertypeid")
    private String usertypeid = null;
    @Expose
    @SerializedName("ntype")
    private String ntype = null;
    @Expose
    @SerializedName("gmid")
    private String gmid = null;
    @Expose
    @SerializedName("userid")
    private String userid = null;
    @Expose
    @SerializedName("flatid")
    private String flatid = null;
    /**
     * Stored in a Parcel by ordinal, not by name. Reordering or inserting constants in CardType
     * therefore changes which constant an already written Parcel reads back as.
     */
    @Expose
    @SerializedName("cardType")
    private SelriVoConstant.CardType cardType;
    @Expose
    @SerializedName("parcelid")
    private String parcelId;
    @Expose
    @SerializedName("societyid")
    private String societyId;
    /**
     * Primitive int, so a missing JSON key leaves 0 and an absent value cannot be told apart from
     * zero. The Parcel carries it with writeInt and readInt.
     */
    @Expose
    @SerializedName("preapproved_time")
    private int preapprovedTime;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("inviteId")
    private String inviteId;
    /**
     * Primitive long that defaults to 0 and round-trips through writeLong and readLong. The boxed
     * time fields further down can hold null instead.
     */
    @Expose
    @SerializedName("inviteTime")
    private long inviteTime;
    @Expose
    @SerializedName("passcode")
    private String passcode;
    @Expose
    @SerializedName("profileimage")
    private String profileImage;
    @Expose
    @SerializedName("vehicleid")
    private String vehicleId;
    @Expose
    @SerializedName("vehicleName")
    private String vehicleName;
    @Expose
    @SerializedName("vehicleType")
    private String vehicleType;
    @Expose
    @SerializedName("vehicleImage")
    private String vehicleImage;
    @Expose
    @SerializedName("vehicleCarCount")
    private String vehicleCarCount;
    @Expose
    @SerializedName("vehicleBikeCount")
    private String vehicleBikeCount;
    @Expose
    @SerializedName("vehicleCarCountMax")
    private String vehicleCarCountMax;
    @Expose
    @SerializedName("vehicleBikeCountMax")
    private String vehicleBikeCountMax;
    @Expose
    @SerializedName("dailyhelpid")
    private String dailyHelpId;
    @Expose
    @SerializedName("dailyhelpname")
    private String dailyHelpName;
    @Expose
    @SerializedName("dailyhelpTypename")
    private String dailyHelpTypeName;
    @Expose
    @SerializedName("gatepassTimestamp")
    private String gatepassTimestamp;
    @Expose
    @SerializedName("gatepassMessage")
    private String gatepassMessage;
    @Expose
    @SerializedName("gatepassGivenBy")
    private String gatepassGivenBy;
    @Expose
    @SerializedName("gatepassPic")
    private String gatepassPic;
    @Expose
    @SerializedName("gatepassId")
    private String gatepassId;
    @Expose
    @SerializedName("gatepassTitle")
    private String gatepassTitle;
    @Expose
    @SerializedName("isEditableGatepass")
    private String isEditableGatepass;
    /**
     * The JSON key is spelled isGiveSomething, while the field, getter and setter use
     * isGiveSomthing. Only the annotation string decides which key Gson reads and writes.
     */
    @Expose
    @SerializedName("isGiveSomething")
    private String isGiveSomthing;
    @Expose
    @SerializedName("isGatepassDirectEdit")
    private String isGatepassDirectEdit;
    /**
     * Filled from the JSON key replyto, not from a key matching the field name.
     */
    @Expose
    @SerializedName("replyto")
    private String replyToUrl;
    /**
     * This field and the next three take the generic JSON keys title, desc, time and actionBy. Any
     * payload decoded into this class that uses those keys fills the alertMessage fields.
     */
    @Expose
    @SerializedName("title")
    private String alertMessageTitle;
    @Expose
    @SerializedName("desc")
    private String alertMessageDesc;
    @Expose
    @SerializedName("time")
    private String alertMessageTime;
    @Expose
    @SerializedName("actionBy")
    private String alertMessageActionBy;
    @Expose
    @SerializedName("resolvedBy")
    private String resolvedBy;
    @Expose
    @SerializedName("fmemberid")
    private String fMemberId;
    @Expose
    @SerializedName("fname")
    private String fName;

    @Expose
    @SerializedName("fmobile")
    private String fMobile;
    @Expose
    @SerializedName("fimage")
    private String fImage;
    @Expose
    @SerializedName("fpasscode")
    private String fPasscode;
    @Expose
    @SerializedName("user_type")
    private String userType;
    @Expose
    @SerializedName("verification_mode")
    private String verificationMode;
    @Expose
    @SerializedName("attachmentUrl")
    private String attachmentUrl;
    @Expose
    @SerializedName("attachmentName")
    private String attachmentName;
    /**
     * The JSON key is the singular noticeAttachment although the field holds a list, which Gson
     * decodes as an ArrayList of NoticeAttachment. The Parcel carries it with writeList and
     * readList, so NoticeAttachment must be a type that Parcel.writeValue accepts, such as a
     * Parcelable.
     */
    @Expose
    @SerializedName("noticeAttachment")
    private ArrayList<NoticeAttachment> noticeAttachments;

    @Expose
    @SerializedName("noticeId")
    private String noticeId;
    @Expose
    @SerializedName("noticeType")
    private String noticeType;
    /**
     * Read from the JSON key typeColor.
     */
    @Expose
    @SerializedName("typeColor")
    private String noticeColor;

    @Expose
    @SerializedName("customVisitorCategoryName")
    private String customVisitorCategoryName;

    @Expose
    @SerializedName("visiting_help_category")
    private String visitingHelpCategory;

    /**
     * Primitive boolean, so it is false whenever the key is missing.
     */
    @Expose
    @SerializedName("isRfidEnabled")
    private boolean isRFIDEnabled;

    /**
     * Stored as a primitive int but exposed as Integer through getIsMulti and setIsMulti.
     */
    @Expose
    @SerializedName("isMulti")
    private int isMulti;

    /**
     * A boxed Long, so null stays distinct from 0. This field and the next three times go through
     * writeValue and readValue, which record a type tag and accept null. Example: fromTime 1000 is
     * written as a tagged long and read back as Long 1000, while null is read back as null.
     */
    @Expose
    @SerializedName("fromTime")
    private Long fromTime;
    @Expose
    @SerializedName("toTime")
    private Long toTime;


    @Expose
    @SerializedName("startTime")
    private Long startTime;
    @Expose
    @SerializedName("endTime")
    private Long endTime;

    /**
     * The Parcel stores this with writeStringList and rebuilds it as a new ArrayList through
     * createStringArrayList.
     */
    @Expose
    @SerializedName("validDays")
    private List<String> validDays;

    /**
     * Reads the dailyHelpPic field declared just below, which Java allows because members may
     * appear in any order. The field's Parcel position is fixed by writeToParcel, not by where it
     * is declared.
     */
    public String getDailyHelpPic() {
        return dailyHelpPic;
    }

    public void setDailyHelpPic(String dailyHelpPic) {
        this.dailyHelpPic = dailyHelpPic;
    }

    /**
     * Filled from the JSON key dailyhelppic. In the Parcel it comes straight after validDays.
     */
    @Expose
    @SerializedName("dailyhelppic")
    private String dailyHelpPic;
    @Expose
    @SerializedName("gatepass")
    private String gatepass;
    /**
     * This field and the next ones through moveInId use snake_case JSON keys. All of them travel
     * as plain strings at the tail of the Parcel sequence.
     */
    @Expose
    @SerializedName("move_in_date")
    private String moveInDate;
    @Expose
    @SerializedName("building_name")
    private String buildingName;

    @Expose
    @SerializedName("flat_name")
    private String flatName;

    @Expose
    @SerializedName("society_name")
    private String societyName;

    @Expose
    @SerializedName("move_in_id")
    private String moveInId;
    @Expose
    @SerializedName("society")
    private String society;

    /**
     * Gson uses this constructor before assigning fields from JSON, and callers can use it to fill
     * the object through setters. Every field starts at its Java default, and noticeAttachments
     * stays null until JSON or a setter supplies it.
     */
    public PreApproveData() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so reordering, dropping or changing the type of any read here shifts every later
     * value and misassigns it.
     */
    public PreApproveData(Parcel in) {
        int tmpCardType = in.readInt();
        // The first int is the CardType ordinal, or -1 for null. Example: 2 yields
        // CardType.values()[2] and -1 yields null. An ordinal outside the current enum throws
        // ArrayIndexOutOfBoundsException.
        cardType = tmpCardType == -1 ? null : SelriVoConstant.CardType.values()[tmpCardType];
        vaddress = in.readString();
        delegateDelivery = in.readString();
        vehicle = in.readString();
        stime = in.readString();
        etime = in.readString();
        usertypeid = in.readString();
        // parcelId is read here, between usertypeid and ntype, because writeToParcel writes it in
        // this slot even though the field is declared further down.
        parcelId = in.readString();
        ntype = in.readString();
        gmid = in.readString();
        userid = in.readString();
        flatid = in.readString();
        societyId = in.readString();
        // preapprovedTime is an int and inviteTime below is a long, each read with the primitive
        // reader matching writeInt or writeLong.
        preapprovedTime = in.readInt();
        name = in.readString();
        mobile = in.readString();
        inviteId = in.readString();
        inviteTime = in.readLong();
        passcode = in.readString();
        profileImage = in.readString();
        vehicleId = in.readString();
        vehicleName = in.readString();
        vehicleType = in.readString();
        vehicleImage = in.readString();
        vehicleCarCount = in.readString();
        vehicleBikeCount = in.readString();
        vehicleCarCountMax = in.readString();
        vehicleBikeCountMax = in.readString();
        dailyHelpId = in.readString();
        dailyHelpName = in.readString();
        dailyHelpTypeName = in.readString();
        gatepassTimestamp = in.readString();
        gatepassMessage = in.readString();
        gatepassGivenBy = in.readString();
        gatepassPic = in.readString();
        gatepassId = in.readString();
        gatepassTitle = in.readString();
        isEditableGatepass = in.readString();
        isGiveSomthing = in.readString();
        isGatepassDirectEdit = in.readString();
        replyToUrl = in.readString();
        alertMessageTitle = in.readString();
        alertMessageDesc = in.readString();
        alertMessageTime = in.readString();
        alertMessageActionBy = in.readString();
        resolvedBy = in.readString();
        fMemberId = in.readString();
        fName = in.readString();
        fMobile = in.readString();
        fImage = in.readString();
        fPasscode = in.readString();
        userType = in.readString();
        verificationMode = in.readString();
        attachmentUrl = in.readString();
        attachmentName = in.readString();
        // readList appends into an existing list, so a fresh ArrayList is created first. As a
        // result, an unparceled instance always has a non-null noticeAttachments list. The class
        // loader lets the Parcel instantiate the NoticeAttachment elements.
        noticeAttachments = new ArrayList<NoticeAttachment>();
        in.readList(noticeAttachments, NoticeAttachment.class.getClassLoader());
        customVisitorCategoryName = in.readString();
        visitingHelpCategory = in.readString();
        isMulti = in.readInt();
        // readValue returns Object. The cast to Long matches what writeValue stored for the boxed
        // time fields, and a stored null comes back as null.
        fromTime = (Long) in.readValue(Long.class.getClassLoader());
        toTime = (Long) in.readValue(Long.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        // Pairs with writeStringList and gives this object its own new list instance.
        validDays = in.createStringArrayList();
        // These final eight strings must stay last, and in this order, to mirror the tail of
        // writeToParcel.
        dailyHelpPic = in.readString();
        gatepass = in.readString();
        moveInDate = in.readString();
        buildingName = in.readString();
        flatName = in.readString();
        societyName = in.readString();
        moveInId = in.readString();
        society = in.readString();
    }

    /**
     * Copies the fields one assignment each, so data must not be null; the first assignment
     * dereferences it. Strings, boxed times and the enum value are immutable, so sharing them with
     * the source has no visible effect on either object.
     */
    public PreApproveData(PreApproveData data) {
        this.cardType = data.cardType;
        this.vaddress = data.vaddress;
        this.delegateDelivery = data.delegateDelivery;
        this.vehicle = data.vehicle;
        this.stime = data.stime;
        this.etime = data.etime;
        this.usertypeid = data.usertypeid;
        this.parcelId = data.parcelId;
        this.ntype = data.ntype;
        this.gmid = data.gmid;
        this.userid = data.userid;
        this.flatid = data.flatid;
        this.societyId = data.societyId;
        this.preapprovedTime = data.preapprovedTime;
        this.name = data.name;
        this.mobile = data.mobile;
        this.inviteId = data.inviteId;
        this.inviteTime = data.inviteTime;
        this.passcode = data.passcode;
        this.profileImage = data.profileImage;
        this.vehicleId = data.vehicleId;
        this.vehicleName = data.vehicleName;
        this.vehicleType = data.vehicleType;
        this.vehicleImage = data.vehicleImage;
        this.vehicleCarCount = data.vehicleCarCount;
        this.vehicleBikeCount = data.vehicleBikeCount;
        this.vehicleCarCountMax = data.vehicleCarCountMax;
        this.vehicleBikeCountMax = data.vehicleBikeCountMax;
        this.dailyHelpId = data.dailyHelpId;
        this.dailyHelpName = data.dailyHelpName;
        this.dailyHelpTypeName = data.dailyHelpTypeName;
        this.gatepassTimestamp = data.gatepassTimestamp;
        this.gatepassMessage = data.gatepassMessage;
        this.gatepassGivenBy = data.gatepassGivenBy;
        this.gatepassPic = data.gatepassPic;
        this.gatepassId = data.gatepassId;
        this.gatepassTitle = data.gatepassTitle;
        this.isEditableGatepass = data.isEditableGatepass;
        this.isGiveSomthing = data.isGiveSomthing;
        this.isGatepassDirectEdit = data.isGatepassDirectEdit;
        this.replyToUrl = data.replyToUrl;
        this.alertMessageTitle = data.alertMessageTitle;
        this.alertMessageDesc = data.alertMessageDesc;
        this.alertMessageTime = data.alertMessageTime;
        this.alertMessageActionBy = data.alertMessageActionBy;
        this.resolvedBy = data.resolvedBy;
        this.fMemberId = data.fMemberId;
        this.fName = data.fName;
        this.fMobile = data.fMobile;
        this.fImage = data.fImage;
        this.fPasscode = data.fPasscode;
        this.userType = data.userType;
        this.verificationMode = data.verificationMode;
        this.attachmentUrl = data.attachmentUrl;
        this.attachmentName = data.attachmentName;
        // Assigns the reference, so the copy and data share one noticeAttachments list. Adding,
        // removing or changing entries through either object shows in both.
        this.noticeAttachments = data.noticeAttachments;
        this.customVisitorCategoryName = data.customVisitorCategoryName;
        this.visitingHelpCategory = data.visitingHelpCategory;
        this.isMulti = data.isMulti;
        this.fromTime = data.fromTime;
        this.toTime = data.toTime;
        // validDays is likewise shared with the source, not duplicated.
        this.validDays = data.validDays;
        this.startTime = data.startTime;
        this.endTime = data.endTime;
        this.dailyHelpPic = data.dailyHelpPic;
        this.gatepass = data.gatepass;
        this.moveInDate = data.moveInDate;
        this.buildingName = data.buildingName;
        this.flatName = data.flatName;
        this.societyName = data.societyName;
        this.moveInId = data.moveInId;
        this.society = data.society;
    }

    /**
     * Returns the same instance held by the static CREATOR field.
     */
    public static Creator<PreApproveData> getCREATOR() {
        return CREATOR;
    }

    public String getAlertMessageActionBy() {
        return alertMessageActionBy;
    }

    public void setAlertMessageActionBy(String alertMessageActionBy) {
        this.alertMessageActionBy = alertMessageActionBy;
    }

    public String getAlertMessageDesc() {
        return alertMessageDesc;
    }

    public void setAlertMessageDesc(String alertMessageDesc) {
        this.alertMessageDesc = alertMessageDesc;
    }

    public String getAlertMessageTime() {
        return alertMessageTime;
    }

    public void setAlertMessageTime(String alertMessageTime) {
        this.alertMessageTime = alertMessageTime;
    }

    public String getAlertMessageTitle() {
        return alertMessageTitle;
    }

    public void setAlertMessageTitle(String alertMessageTitle) {
        this.alertMessageTitle = alertMessageTitle;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public SelriVoConstant.CardType getCardType() {
        return cardType;
    }

    public void setCardType(SelriVoConstant.CardType cardType) {
        this.cardType = cardType;
    }

    public String getCustomVisitorCategoryName() {
        return customVisitorCategoryName;
    }

    public void setCustomVisitorCategoryName(String customVisitorCategoryName) {
        this.customVisitorCategoryName = customVisitorCategoryName;
    }

    public String getDailyHelpId() {
        return dailyHelpId;
    }

    public void setDailyHelpId(String dailyHelpId) {
        this.dailyHelpId = dailyHelpId;
    }

    public String getDailyHelpName() {
        return dailyHelpName;
    }

    public void setDailyHelpName(String dailyHelpName) {
        this.dailyHelpName = dailyHelpName;
    }

    public String getDailyHelpTypeName() {
        return dailyHelpTypeName;
    }

    public void setDailyHelpTypeName(String dailyHelpTypeName) {
        this.dailyHelpTypeName = dailyHelpTypeName;
    }

    public String getDelegateDelivery() {
        return delegateDelivery;
    }

    public void setDelegateDelivery(String delegateDelivery) {
        this.delegateDelivery = delegateDelivery;
    }

    /**
     * Returns the boxed value, which is null when the JSON had no endTime and no setter has run.
     */
    public Long getEndTime() {
        return endTime;
    }

    /**
     * Takes a primitive long, so each call stores a non-null value. This setter cannot reset
     * endTime to null.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getFlatName() {
        return flatName;
    }

    public void setFlatName(String flatName) {
        this.flatName = flatName;
    }

    public String getFlatid() {
        return flatid;
    }

    public void setFlatid(String flatid) {
        this.flatid = flatid;
    }

    public Long getFromTime() {
        return fromTime;
    }

    public String getGatepass() {
        return gatepass;
    }

    public String getGatepassGivenBy() {
        return gatepassGivenBy;
    }

    public void setGatepassGivenBy(String gatepassGivenBy) {
        this.gatepassGivenBy = gatepassGivenBy;
    }

    public String getGatepassId() {
        return gatepassId;
    }

    public void setGatepassId(String gatepassId) {
        this.gatepassId = gatepassId;
    }

    public String getGatepassMessage() {
        return gatepassMessage;
    }

    public String getGatepassPic() {
        return gatepassPic;
    }

    public String getGatepassTimestamp() {
        return gatepassTimestamp;
    }

    public void setGatepassTimestamp(String gatepassTimestamp) {
        this.gatepassTimestamp = gatepassTimestamp;
    }

    public String getGatepassTitle() {
        return gatepassTitle;
    }

    public void setGatepassTitle(String gatepassTitle) {
        this.gatepassTitle = gatepassTitle;
    }

    public String getGmid() {
        return gmid;
    }

    public void setGmid(String gmid) {
        this.gmid = gmid;
    }

    public String getInviteId() {
        return inviteId;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public String getIsEditableGatepass() {
        return isEditableGatepass;
    }

    public String getIsGatepassDirectEdit() {
        return isGatepassDirectEdit;
    }

    public String getIsGiveSomthing() {
        return isGiveSomthing;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getIsMulti() {
        return isMulti;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setIsMulti(Integer isMulti) {
        this.isMulti = isMulti;
    }

    /**
     * Returns false unless the JSON carried isRfidEnabled as true or setIsRFIDEnabled stored true.
     */
    public boolean getIsRFIDEnabled() {
        return isRFIDEnabled;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoveInDate() {
        return moveInDate;
    }

    public String getMoveInId() {
        return moveInId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this
     * object's list.
     */
    public ArrayList<NoticeAttachment> getNoticeAttachments() {
        return noticeAttachments;
    }

    public String getNoticeColor() {
        return noticeColor;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getNtype() {
        return ntype;
    }

    public void setNtype(String ntype) {
        this.ntype = ntype;
    }

    public String getParcelId() {
        return parcelId;
    }

    public String getPasscode() {
        return passcode;
    }

    public int getPreapprovedTime() {
        return preapprovedTime;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getReplyToUrl() {
        return replyToUrl;
    }

    public String getResolvedBy() {
        return resolvedBy;
    }

    public String getSociety() {
        return society;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getStime() {
        return stime;
    }

    public Long getToTime() {
        return toTime;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsertypeid() {
        return usertypeid;
    }

    public String getVaddress() {
        return vaddress;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<String> getValidDays() {
        return validDays;
    }

    public void setValidDays(List<String> validDays) {
        this.validDays = validDays;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getVehicleBikeCount() {
        return vehicleBikeCount;
    }

    public String getVehicleBikeCountMax() {
        return vehicleBikeCountMax;
    }

    public String getVehicleCarCount() {
        return vehicleCarCount;
    }

    public String getVehicleCarCountMax() {
        return vehicleCarCountMax;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVerificationMode() {
        return verificationMode;
    }

    public String getVisitingHelpCategory() {
        return visitingHelpCategory;
    }

    public String getfImage() {
        return fImage;
    }

    public String getfMemberId() {
        return fMemberId;
    }

    public String getfMobile() {
        return fMobile;
    }

    public String getfName() {
        return fName;
    }

    public String getfPasscode() {
        return fPasscode;
    }

    /**
     * Accepts null, unlike setStartTime and setEndTime, so fromTime can be cleared back to absent.
     */
    public void setFromTime(Long fromTime) {
        this.fromTime = fromTime;
    }

    public void setGatepass(String gatepass) {
        this.gatepass = gatepass;
    }

    public void setGatepassMessage(String gatepassMessage) {
        this.gatepassMessage = gatepassMessage;
    }

    public void setGatepassPic(String gatepassPic) {
        this.gatepassPic = gatepassPic;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setIsEditableGatepass(String isEditableGatepass) {
        this.isEditableGatepass = isEditableGatepass;
    }

    public void setIsGatepassDirectEdit(String isGatepassDirectEdit) {
        this.isGatepassDirectEdit = isGatepassDirectEdit;
    }

    public void setIsGiveSomthing(String isGiveSomthing) {
        this.isGiveSomthing = isGiveSomthing;
    }

    public void setIsRFIDEnabled(boolean RFIDEnabled) {
        this.isRFIDEnabled = RFIDEnabled;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoveInDate(String moveInDate) {
        this.moveInDate = moveInDate;
    }

    public void setMoveInId(String moveInId) {
        this.moveInId = moveInId;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show here.
     */
    public void setNoticeAttachments(ArrayList<NoticeAttachment> noticeAttachments) {
        this.noticeAttachments = noticeAttachments;
    }

    public void setNoticeColor(String noticeColor) {
        this.noticeColor = noticeColor;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setParcelId(String parcelId) {
        this.parcelId = parcelId;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setPreapprovedTime(int preapprovedTime) {
        this.preapprovedTime = preapprovedTime;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setReplyToUrl(String replyToUrl) {
        this.replyToUrl = replyToUrl;
    }

    public void setResolvedBy(String resolvedBy) {
        this.resolvedBy = resolvedBy;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    /**
     * The primitive parameter is boxed on assignment, so startTime is never null after this call.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    /**
     * Accepts null to clear toTime.
     */
    public void setToTime(Long toTime) {
        this.toTime = toTime;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsertypeid(String usertypeid) {
        this.usertypeid = usertypeid;
    }

    public void setVaddress(String vaddress) {
        this.vaddress = vaddress;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleBikeCount(String vehicleBikeCount) {
        this.vehicleBikeCount = vehicleBikeCount;
    }

    public void setVehicleBikeCountMax(String vehicleBikeCountMax) {
        this.vehicleBikeCountMax = vehicleBikeCountMax;
    }

    public void setVehicleCarCount(String vehicleCarCount) {
        this.vehicleCarCount = vehicleCarCount;
    }

    public void setVehicleCarCountMax(String vehicleCarCountMax) {
        this.vehicleCarCountMax = vehicleCarCountMax;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVerificationMode(String verificationMode) {
        this.verificationMode = verificationMode;
    }

    public void setVisitingHelpCategory(String visitingHelpCategory) {
        this.visitingHelpCategory = visitingHelpCategory;
    }

    public void setfImage(String fImage) {
        this.fImage = fImage;
    }

    public void setfMemberId(String fMemberId) {
        this.fMemberId = fMemberId;
    }

    public void setfMobile(String fMobile) {
        this.fMobile = fMobile;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setfPasscode(String fPasscode) {
        this.fPasscode = fPasscode;
    }

    @Override
    public String toString() {
        // Builds a one-line description from a subset of the fields. Among the fields left out are
        // cardType, societyId, the vehicle counts, the gate-pass details other than gatepass, the
        // alert, f-prefixed and notice fields, the boxed times and validDays. Several labels use
        // the JSON key spelling, such as parcelid and move_in_date, and the vehicleName value is
        // labelled vehicleNamed, so the output is meant for reading, not parsing.
        return "PreApproveData{" +
                "vaddress='" + vaddress + '\'' +
                ", delegateDelivery='" + delegateDelivery + '\'' +
                ", vehicle='" + vehicle + '\'' +
                ", stime='" + stime + '\'' +
                ", etime='" + etime + '\'' +
                ", usertypeid='" + usertypeid + '\'' +
                ", ntype='" + ntype + '\'' +
                ", gmid='" + gmid + '\'' +
                ", userid='" + userid + '\'' +
                ", flatid='" + flatid + '\'' +
                ", preapprovedTime=" + preapprovedTime +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", inviteId='" + inviteId + '\'' +
                ", inviteTime=" + inviteTime +
                ", passcode='" + passcode + '\'' +
                ", parcelid='" + parcelId + '\'' +
                ", dailyhelpid='" + dailyHelpId + '\'' +
                ", vehicleId='" + vehicleId + '\'' +
                ", vehicleNamed='" + vehicleName + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", vehicleImage='" + vehicleImage + '\'' +
                ", gatepass='" + gatepass + '\'' +
                ", move_in_date='" + moveInDate + '\'' +
                ", building_name='" + buildingName + '\'' +
                ", flat_name='" + flatName + '\'' +
                ", society_name='" + societyName + '\'' +
                ", move_in_id='" + moveInId + '\'' +
                ", society='" + society + '\'' +
                '}';
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the one fixed sequence that the Parcel constructor reads back. The
     * flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the enum ordinal, or -1 as the null marker, so the reader can tell a missing card
        // type apart from ordinal 0.
        dest.writeInt(cardType == null ? -1 : cardType.ordinal());
        dest.writeString(vaddress);
        dest.writeString(delegateDelivery);
        dest.writeString(vehicle);
        dest.writeString(stime);
        dest.writeString(etime);
        dest.writeString(usertypeid);
        // parcelId goes here, after usertypeid, and the reader takes it from the same slot.
        dest.writeString(parcelId);
        dest.writeString(ntype);
        dest.writeString(gmid);
        dest.writeString(userid);
        dest.writeString(flatid);
        dest.writeString(societyId);
        dest.writeInt(preapprovedTime);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(inviteId);
        dest.writeLong(inviteTime);
        dest.writeString(passcode);
        dest.writeString(profileImage);
        dest.writeString(vehicleId);
        dest.writeString(vehicleName);
        dest.writeString(vehicleType);
        dest.writeString(vehicleImage);
        dest.writeString(vehicleCarCount);
        dest.writeString(vehicleBikeCount);
        dest.writeString(vehicleCarCountMax);
        dest.writeString(vehicleBikeCountMax);
        dest.writeString(dailyHelpId);
        dest.writeString(dailyHelpName);
        dest.writeString(dailyHelpTypeName);
        dest.writeString(gatepassTimestamp);
        dest.writeString(gatepassMessage);
        dest.writeString(gatepassGivenBy);
        dest.writeString(gatepassPic);
        dest.writeString(gatepassId);
        dest.writeString(gatepassTitle);
        dest.writeString(isEditableGatepass);
        dest.writeString(isGiveSomthing);
        dest.writeString(isGatepassDirectEdit);
        dest.writeString(replyToUrl);
        dest.writeString(alertMessageTitle);
        dest.writeString(alertMessageDesc);
        dest.writeString(alertMessageTime);
        dest.writeString(alertMessageActionBy);
        dest.writeString(resolvedBy);
        dest.writeString(fMemberId);
        dest.writeString(fName);
        dest.writeString(fMobile);
        dest.writeString(fImage);
        dest.writeString(fPasscode);
        dest.writeString(userType);
        dest.writeString(verificationMode);
        dest.writeString(attachmentUrl);
        dest.writeString(attachmentName);
        // writeList writes the element count and then each element through writeValue.
        dest.writeList(noticeAttachments);
        dest.writeString(customVisitorCategoryName);
        dest.writeString(visitingHelpCategory);
        dest.writeInt(isMulti);
        // writeValue tags each value with its type, so a null time is recorded as null and a set
        // time as a long. This lets the reader restore null and 0 as different values.
        dest.writeValue(fromTime);
        dest.writeValue(toTime);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        // Mirrored by createStringArrayList in the reader.
        dest.writeStringList(validDays);
        // These eight strings close the sequence. Any field appended after society here must also
        // be read after society in the Parcel constructor.
        dest.writeString(dailyHelpPic);
        dest.writeString(gatepass);
        dest.writeString(moveInDate);
        dest.writeString(buildingName);
        dest.writeString(flatName);
        dest.writeString(societyName);
        dest.writeString(moveInId);
        dest.writeString(society);
    }
}
