/*
 * Holds one activity-feed card as a mutable bean whose getters and setters store and return values
 * unchanged, with no validation or conversion. Identity rests on cardId alone, since equals and
 * hashCode read nothing else. Cards that share a cardId therefore count as duplicates in sets and
 * as one key in maps, whatever their other content. cardId must be set before an instance is
 * compared or hashed.
 */
package com.selrivo.user.modules.dashboard.entity;

import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;

import java.util.ArrayList;
import java.util.List;

public class ActivityFeedUI {
    private String title;
    private String cardId;
    /**
     * Collections are kept by reference: setters store the list passed in, and getters hand back
     * that same list. A caller that changes a returned list changes this card too.
     */
    private List<String> notificationIds;
    private SelriVoConstant.CardType cardType;
    private String mainPic;
    /**
     * Primitive int, so it reads 0 until set, whereas the String mainPic beside it reads null.
     */
    private int mainPicStatic;
    private Status status;
    /**
     * Both are boxed Long and stay null until set. Assigning getLastDayId() or getCardNumber() to
     * a long before then throws NullPointerException on unboxing.
     */
    private Long lastDayId, cardNumber;
    private String userId;
    private String societyId;
    /**
     * Typed as ArrayList rather than List, so setDescriptionPojos accepts only an ArrayList.
     */
    private ArrayList<DescriptionPojo> descriptionPojos;
    private ArrayList<Buttons> buttons;
    private String personnelTypeId;
    private String personnelSubtypeTitle;
    private String tableId;
    private String ratings;
    /**
     * The explicit null equals the default for an object field, so getDisplayMedia() returns null
     * until setDisplayMedia is called.
     */
    private List<FeedMedia> displayMedia = null;
    private String selectedCompanyName;
    private String verificationMode;
    /**
     * Primitive long, so it reads 0 until set and cannot be told apart from a stored zero.
     */
    private long selectedTime;
    private String slideShowHeader;
    /**
     * Read through isNew() and written through setNew, following bean naming for boolean fields.
     */
    private boolean isNew = false;
    private ArrayList<ImageSlide> slideShowsData;
    private String passcode;
    private Long statusActionTime;
    private String validationId;
    private String actionDisable;
    private String popupDisable;
    private String statusText;
    private String statusColor;
    private String mobileNumber;
    private String helpText;
    private String helpIcon;
    /**
     * A list separate from buttons, though of the same Buttons type; setting one leaves the other
     * untouched.
     */
    private ArrayList<Buttons> topActionButtons;
    private String guestPic;
    private String name;
    private boolean multipleCards;
    private String personnelTypeTitle;
    private String statusTitle;
    /**
     * Read through isUserRating() and written through setUserRating.
     */
    private boolean isUserRating;
    private String preApproveType = null;
    private PreApproveData preApproveData;
    /**
     * Boxed Boolean starting at false. setRecurringTxn(null) is accepted, after which
     * getRecurringTxn() returns null and a plain if (card.getRecurringTxn()) throws
     * NullPointerException.
     */
    private Boolean isRecurringTxn = false;
    private String erpRedirUrl;
    private String popupTitle;
    private String gatheringId, gatheringTitle;
    private String notificationNotGotText;
    /**
     * Boxed Integer, null until set. toString prints it between quotes, for example
     * isMultiGuest='2'.
     */
    private Integer isMultiGuest;
    private String notes;
    /**
     * Boxed Integer like isMultiGuest, null until set, and also quoted by toString.
     */
    private Integer themeId;


    /**
     * Everything from here to equals is an accessor, and each reads or writes exactly one field.
     * Getters come first in alphabetical order, then setters in alphabetical order.
     */
    public String getActionDisable() {
        return actionDisable;
    }

    public ArrayList<Buttons> getButtons() {
        return buttons;
    }

    public String getCardId() {
        return cardId;
    }

    public Long getCardNumber() {
        return cardNumber;
    }

    /**
     * Returns null until setCardType is called, since the enum field has no initial value.
     */
    public SelriVoConstant.CardType getCardType() {
        return cardType;
    }

    public ArrayList<DescriptionPojo> getDescriptionPojos() {
        return descriptionPojos;
    }

    public List<FeedMedia> getDisplayMedia() {
        return displayMedia;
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

    public String getGuestPic() {
        return guestPic;
    }

    public String getHelpIcon() {
        return helpIcon;
    }

    public String getHelpText() {
        return helpText;
    }

    public Integer getIsMultiGuest() {
        return isMultiGuest;
    }

    public Long getLastDayId() {
        return lastDayId;
    }

    public String getMainPic() {
        return mainPic;
    }

    public int getMainPicStatic() {
        return mainPicStatic;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public List<String> getNotificationIds() {
        return notificationIds;
    }

    public String getNotificationNotGotText() {
        return notificationNotGotText;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getPersonnelSubtypeTitle() {
        return personnelSubtypeTitle;
    }

    public String getPersonnelTypeId() {
        return personnelTypeId;
    }

    public String getPersonnelTypeTitle() {
        return personnelTypeTitle;
    }

    public String getPopupDisable() {
        return popupDisable;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public PreApproveData getPreApproveData() {
        return preApproveData;
    }

    public String getPreApproveType() {
        return preApproveType;
    }

    public String getRatings() {
        return ratings;
    }

    /**
     * Returns the Boolean as stored, without turning null into false.
     */
    public Boolean getRecurringTxn() {
        return isRecurringTxn;
    }

    public String getSelectedCompanyName() {
        return selectedCompanyName;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    public String getSlideShowHeader() {
        return slideShowHeader;
    }

    public ArrayList<ImageSlide> getSlideShowsData() {
        return slideShowsData;
    }

    public String getSocietyId() {
        return societyId;
    }

    public Status getStatus() {
        return status;
    }

    public Long getStatusActionTime() {
        return statusActionTime;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getTableId() {
        return tableId;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Buttons> getTopActionButtons() {
        return topActionButtons;
    }

    public String getUserId() {
        return userId;
    }

    public String getValidationId() {
        return validationId;
    }

    public String getVerificationMode() {
        return verificationMode;
    }

    public boolean isMultipleCards() {
        return multipleCards;
    }

    /**
     * Returns the primitive, so false when setNew was never called.
     */
    public boolean isNew() {
        return isNew;
    }

    public boolean isUserRating() {
        return isUserRating;
    }

    public void setActionDisable(String actionDisable) {
        this.actionDisable = actionDisable;
    }

    public void setButtons(ArrayList<Buttons> buttons) {
        this.buttons = buttons;
    }

    /**
     * Changing cardId while the card sits in a HashSet, or serves as a HashMap key, changes its
     * hash, and the collection can no longer find it. Remove the card first, then add it back.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardNumber(Long cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(SelriVoConstant.CardType cardType) {
        this.cardType = cardType;
    }

    public void setDescriptionPojos(ArrayList<DescriptionPojo> descriptionPojos) {
        this.descriptionPojos = descriptionPojos;
    }

    public void setDisplayMedia(List<FeedMedia> displayMedia) {
        this.displayMedia = displayMedia;
    }

    public void setErpRedirUrl(String erpRedirUrl) {
        this.erpRedirUrl = erpRedirUrl;
    }

    public void setGatheringId(String gatheringId) {
        this.gatheringId = gatheringId;
    }

    public void setGatheringTitle(String gatheringTitle) {
        this.gatheringTitle = gatheringTitle;
    }

    public void setGuestPic(String guestPic) {
        this.guestPic = guestPic;
    }

    public void setHelpIcon(String helpIcon) {
        this.helpIcon = helpIcon;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setIsMultiGuest(Integer isMultiGuest) {
        this.isMultiGuest = isMultiGuest;
    }

    public void setLastDayId(Long lastDayId) {
        this.lastDayId = lastDayId;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public void setMainPicStatic(int mainPicStatic) {
        this.mainPicStatic = mainPicStatic;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMultipleCards(boolean multipleCards) {
        this.multipleCards = multipleCards;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The parameter is named aNew, so the plain assignment reaches the field without this.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here.
     */
    public void setNotificationIds(List<String> notificationIds) {
        this.notificationIds = notificationIds;
    }

    public void setNotificationNotGotText(String notificationNotGotText) {
        this.notificationNotGotText = notificationNotGotText;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setPersonnelSubtypeTitle(String personnelSubtypeTitle) {
        this.personnelSubtypeTitle = personnelSubtypeTitle;
    }

    public void setPersonnelTypeId(String personnelTypeId) {
        this.personnelTypeId = personnelTypeId;
    }

    public void setPersonnelTypeTitle(String personnelTypeTitle) {
        this.personnelTypeTitle = personnelTypeTitle;
    }

    public void setPopupDisable(String popupDisable) {
        this.popupDisable = popupDisable;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public void setPreApproveData(PreApproveData preApproveData) {
        this.preApproveData = preApproveData;
    }

    public void setPreApproveType(String preApproveType) {
        this.preApproveType = preApproveType;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    /**
     * Stores the argument as given, null included.
     */
    public void setRecurringTxn(Boolean recurringTxn) {
        isRecurringTxn = recurringTxn;
    }

    public void setSelectedCompanyName(String selectedCompanyName) {
        this.selectedCompanyName = selectedCompanyName;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public void setSlideShowHeader(String slideShowHeader) {
        this.slideShowHeader = slideShowHeader;
    }

    public void setSlideShowsData(ArrayList<ImageSlide> slideShowsData) {
        this.slideShowsData = slideShowsData;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setStatusActionTime(Long statusActionTime) {
        this.statusActionTime = statusActionTime;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public void setThemeId(Integer themeId) {
        this.themeId = themeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopActionButtons(ArrayList<Buttons> topActionButtons) {
        this.topActionButtons = topActionButtons;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Writes isUserRating; the parameter name differs from the field, so no this. is needed.
     */
    public void setUserRating(boolean userRating) {
        isUserRating = userRating;
    }

    public void setValidationId(String validationId) {
        this.validationId = validationId;
    }

    public void setVerificationMode(String verificationMode) {
        this.verificationMode = verificationMode;
    }

    /**
     * Cards match when they are the same object, or when both are exactly ActivityFeedUI and hold
     * equal cardId strings. Title, status and every other field are ignored, so two cards with
     * cardId "c1" but different titles are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals a plain ActivityFeedUI, even with the same cardId.
        if (o == null || getClass() != o.getClass()) return false;

        ActivityFeedUI that = (ActivityFeedUI) o;

        // Throws NullPointerException when this card's cardId is null. When only the other card's
        // cardId is null, String.equals returns false.
        return cardId.equals(that.cardId);

    }

    /**
     * Derived from cardId alone, matching equals so that equal cards hash alike. A null cardId
     * throws NullPointerException here, so such a card cannot go into a HashSet or serve as a
     * HashMap key.
     */
    @Override
    public int hashCode() {
        return cardId.hashCode();
    }

    /**
     * Concatenates field values in a fixed order, quoting most String and Integer values and
     * printing unset object fields as null. personnelTypeTitle and notificationNotGotText do not
     * appear in the output.
     */
    @Override
    public String toString() {
        return "ActivityFeedUI{" +
                "title='" + title + '\'' +
                ", cardId='" + cardId + '\'' +
                ", cardType=" + cardType +
                ", mainPic='" + mainPic + '\'' +
                ", passcode='" + passcode + '\'' +
                ", mainPicStatic=" + mainPicStatic +
                ", status=" + status +
                ", cardNumber=" + cardNumber +
                ", lastDayId=" + lastDayId +
                ", userId='" + userId + '\'' +
                ", societyId='" + societyId + '\'' +
                ", descriptionPojos=" + descriptionPojos +
                ", buttons=" + buttons +
                ", personnelTypeId='" + personnelTypeId + '\'' +
                ", personnelSubtypeTitle='" + personnelSubtypeTitle + '\'' +
                ", tableId='" + tableId + '\'' +
                ", ratings='" + ratings + '\'' +
                ", displayMedia=" + displayMedia +
                ", preApproveData=" + preApproveData +
                ", selectedCompanyName='" + selectedCompanyName + '\'' +
                ", verificationMode='" + verificationMode + '\'' +
                ", selectedTime=" + selectedTime +
                ", slideShowHeader='" + slideShowHeader + '\'' +
                ", slideShowsData=" + slideShowsData +
                ", isNew=" + isNew +
                ", notificationIds=" + notificationIds +
                ", statusActionTime=" + statusActionTime +
                ", validationId='" + validationId + '\'' +
                ", statusText='" + statusText + '\'' +
                ", statusTitle='" + statusTitle + '\'' +
                ", statusColor='" + statusColor + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", helpText='" + helpText + '\'' +
                ", helpIcon='" + helpIcon + '\'' +
                ", topActionButtons=" + topActionButtons +
                ", actionDisable='" + actionDisable + '\'' +
                ", popupDisable='" + popupDisable + '\'' +
                ", guestPic='" + guestPic + '\'' +
                ", name='" + name + '\'' +
                ", multipleCards=" + multipleCards +
                ", isUserRating=" + isUserRating +
                ", preApproveType='" + preApproveType + '\'' +
                ", isRecurringTxn=" + isRecurringTxn +
                ", erpRedirUrl='" + erpRedirUrl + '\'' +
                ", popupTitle='" + popupTitle + '\'' +
                ", gatheringId='" + gatheringId + '\'' +
                ", isMultiGuest='" + isMultiGuest + '\'' +
                ", gatheringTitle='" + gatheringTitle + '\'' +
                ", notes='" + notes + '\'' +
                ", themeId='" + themeId + '\'' +
                '}';
    }
}
