/*
 * Gson model for one activity-feed card. Each private field is filled from the JSON key in its
 * @SerializedName, and only two fields have setters. Nested lists and objects (media, buttons,
 * description lines, slide shows, status details, pre-approval data) are parsed into their own
 * model types in the same pass. Which fields hold data depends on the card type. Keys the server
 * leaves out keep Java defaults: null for objects and boxed numbers, and false for the two
 * primitive booleans.
 */
package com.selrivo.user.modules.dashboard.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One activity-feed card as the server sends it: a visitor entry, a pre-approval, an education card. */
public class Feed {
    /**
     * Null, not empty, when the key is absent, since Gson sets only the fields present in the
     * JSON. The getter hands out this same list, not a copy.
     */
    @Expose
    @SerializedName("notification_ids")
    private List<String> notificationIds;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("card_id")
    private String cardId;
    @Expose
    @SerializedName("user_id")
    private String userId;
    /**
     * Boxed, so a missing or null key leaves null; Gson also reads a quoted number such as "12"
     * into it.
     */
    @Expose
    @SerializedName("sr_no")
    private Long srNo;
    @Expose
    @SerializedName("popup_title")
    private String popup_title;
    @Expose
    @SerializedName("personnel_type_id")
    private String personnelTypeId;
    @Expose
    @SerializedName("personnel_type_title")
    private String personnelTypeTitle;
    /**
     * One of the two fields with a setter, so after a caller changes it, it may differ from what
     * the server sent.
     */
    @Expose
    @SerializedName("updated_day_id")
    private Long updatedDayId;
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("table_id")
    private String tableId;
    @Expose
    @SerializedName("display_media")
    private List<FeedMedia> displayMedia;
    /**
     * Named with its full package because the type lives in another module's entity package;
     * parsed as a nested object of that type.
     */
    @Expose
    @SerializedName("pre_approve_data")
    private com.selrivo.user.modules.dorrivan.entity.PreApproveData preApproveData;
    @Expose
    @SerializedName("passcode")
    private String passcode;
    @Expose
    @SerializedName("ratings")
    private String ratings;
    @Expose
    @SerializedName("personnel_subtype_title")
    private String personnelSubtypeTitle;
    @Expose
    @SerializedName("verification_mode")
    private String verificationMode;
    @Expose
    @SerializedName("society_id")
    private String societyId;
    @Expose
    @SerializedName("guest_pic")
    private String guestPic;
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;
    /**
     * Primitive, so a missing or null key leaves false, and callers cannot tell an absent value
     * from false.
     */
    @Expose
    @SerializedName("multiple_cards")
    private boolean multipleCards;
    @Expose
    @SerializedName("user_rating")
    private boolean userRating;
    @Expose
    @SerializedName("pre_approve_type")
    private String preApproveType;
    /**
     * Boxed, unlike the two primitive flags, so it stays null when the server leaves it out.
     */
    @Expose
    @SerializedName("recurring_txn")
    private Boolean recurringTxn;
    @Expose
    @SerializedName("erp_redir_url")
    private String erpRedirUrl;
    @Expose
    @SerializedName("gathering_id")
    private String gatheringId;
    @Expose
    @SerializedName("gathering_title")
    private String gatheringTitle;
    @Expose
    @SerializedName("notes")
    private String notes;
    /**
     * Null when absent; a non-integer JSON value such as 1.5 makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("theme_id")
    private Integer themeId;
    /**
     * A number, not a boolean: a JSON true here fails parsing, so the server has to send digits.
     */
    @Expose
    @SerializedName("is_multi_guest")
    private Integer isMultiGuest;
    @Expose
    @SerializedName("card_type")
    private String cardType;
    @Expose
    @SerializedName("status_title")
    private String statusTitle;
    /**
     * Nested object parsed as FeedStatus; null when absent.
     */
    @Expose
    @SerializedName("feed_status_details")
    private FeedStatus feedStatusDetails;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Text, not a flag: Gson turns a JSON true into the string "true" and a number into its
     * digits, so callers compare strings.
     */
    @Expose
    @SerializedName("action_disable")
    private String actionDisable;
    @Expose
    @SerializedName("popup_disable")
    private String popupDisable;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Card buttons read from "actions"; the top buttons come from a separate key into the same
     * FeedAction type.
     */
    @Expose
    @SerializedName("actions")
    private List<FeedAction> actions;
    /**
     * Description lines in the order of the JSON array, each carrying its own colours and click
     * action.
     */
    @Expose
    @SerializedName("desc")
    private List<FeedDescription> desc;
    @Expose
    @SerializedName("validation_id")
    private String validationId;
    @Expose
    @SerializedName("slide_show_heading")
    private String slideShowHeading;
    @Expose
    @SerializedName("slide_shows")
    private List<SlideShow> slideShows;
    /**
     * The other field with a setter; boxed, so it is null until the server or a caller sets it.
     */
    @Expose
    @SerializedName("status_action_time")
    private Long statusActionTime;
    @Expose
    @SerializedName("help_icon")
    private String helpIcon;
    @Expose
    @SerializedName("help_text")
    private String helpText;
    @Expose
    @SerializedName("notification_not_got_text")
    private String notificationNotGotText;
    @Expose
    @SerializedName("status_color")
    private String statusColor;
    @Expose
    @SerializedName("top_actions_button")
    private List<FeedAction> topActionsButton;

    /**
     * Gson uses this constructor to create the object before filling fields. Nothing is
     * initialised here, so every unset field keeps its Java default.
     */
    public Feed() {
    }

    public List<String> getNotificationIds() {
        return notificationIds;
    }

    public String getTitle() {
        return title;
    }

    public String getCardId() {
        return cardId;
    }

    public String getUserId() {
        return userId;
    }

    public Long getSrNo() {
        return srNo;
    }

    public String getPopup_title() {
        return popup_title;
    }

    public String getPersonnelTypeId() {
        return personnelTypeId;
    }

    public String getPersonnelTypeTitle() {
        return personnelTypeTitle;
    }

    public Long getUpdatedDayId() {
        return updatedDayId;
    }

    public void setUpdatedDayId(Long updatedDayId) {
        this.updatedDayId = updatedDayId;
    }

    public String getPic() {
        return pic;
    }

    public String getTableId() {
        return tableId;
    }

    public List<FeedMedia> getDisplayMedia() {
        return displayMedia;
    }

    public com.selrivo.user.modules.dorrivan.entity.PreApproveData getPreApproveData() {
        return preApproveData;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getRatings() {
        return ratings;
    }

    public String getPersonnelSubtypeTitle() {
        return personnelSubtypeTitle;
    }

    public String getVerificationMode() {
        return verificationMode;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getGuestPic() {
        return guestPic;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public boolean isMultipleCards() {
        return multipleCards;
    }

    public boolean isUserRating() {
        return userRating;
    }

    public String getPreApproveType() {
        return preApproveType;
    }

    public Boolean getRecurringTxn() {
        return recurringTxn;
    }

    public String getErpRedirUrl() {
        return erpRedirUrl;
    }

    public String getGatheringId() {
        return gatheringId;
    }

    public String getGatheringTitle() {
        return gatheringTitle;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public Integer getIsMultiGuest() {
        return isMultiGuest;
    }

    public String getCardType() {
        return cardType;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public FeedStatus getFeedStatusDetails() {
        return feedStatusDetails;
    }

    public String getStatus() {
        return status;
    }

    public String getActionDisable() {
        return actionDisable;
    }

    public String getPopupDisable() {
        return popupDisable;
    }

    public String getName() {
        return name;
    }

    public List<FeedAction> getActions() {
        return actions;
    }

    public List<FeedDescription> getDesc() {
        return desc;
    }

    public String getValidationId() {
        return validationId;
    }

    public String getSlideShowHeading() {
        return slideShowHeading;
    }

    public List<SlideShow> getSlideShows() {
        return slideShows;
    }

    public Long getStatusActionTime() {
        return statusActionTime;
    }

    /**
     * Accepts null, which returns the field to its missing state.
     */
    public void setStatusActionTime(Long statusActionTime) {
        this.statusActionTime = statusActionTime;
    }

    public String getHelpIcon() {
        return helpIcon;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getNotificationNotGotText() {
        return notificationNotGotText;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public List<FeedAction> getTopActionsButton() {
        return topActionsButton;
    }
}
