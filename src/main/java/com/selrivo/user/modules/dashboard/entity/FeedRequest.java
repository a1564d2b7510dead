/*
 * Holds the parameters of a dashboard feed request. Gson maps it to and from JSON under the
 * @SerializedName keys, and Android can pass it between components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the same twelve fields in one fixed order, so the two must
 * always change together. A copy constructor builds a separate instance from another request.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedRequest implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild a request from the data writeToParcel produced;
     * newArray returns an array of the given size whose slots all start as null.
     */
    public static final Creator<FeedRequest> CREATOR = new Creator<FeedRequest>() {
        @Override
        public FeedRequest createFromParcel(Parcel in) {
            return new FeedRequest(in);
        }

        @Override
        public FeedRequest[] newArray(int size) {
            return new FeedRequest[size];
        }
    };
    @Expose
    @SerializedName("userid")
    public String userId;
    @Expose
    @SerializedName("flat_id")
    public String flatId;
    @Expose
    @SerializedName("applied_flat_id")
    public String appliedFlatID;
    @Expose
    @SerializedName("card_number")
    public Long cardNumber;
    @Expose
    @SerializedName("last_day_id")
    public Long lastDayId;
    @Expose
    @SerializedName("card_type")
    public String cardType;
    @Expose
    @SerializedName("date")
    public Long date;
    @Expose
    @SerializedName("version")
    public String version = "4";
    @Expose
    @SerializedName("parent_guest_id")
    public String parentGuestId;
    @Expose
    @SerializedName("card_id")
    public String cardId;

    /**
     * Unlike the public fields, societyType is private and is reached only through its getter and
     * setter.
     */
    @Expose
    @SerializedName("societyType")
    private String societyType;
    private String flatOccupancyStatus;



    public FeedRequest() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reading one out of place would
     * shift every later value into the wrong field. The Long fields use readValue so that a null
     * written by writeValue comes back as null rather than 0.
     */
    public FeedRequest(Parcel in) {
        userId = in.readString();
        flatId = in.readString();
        appliedFlatID = in.readString();
        cardNumber = (Long) in.readValue(Long.class.getClassLoader());
        lastDayId = (Long) in.readValue(Long.class.getClassLoader());
        cardType = in.readString();
        date = (Long) in.readValue(Long.class.getClassLoader());
        version = in.readString();
        parentGuestId = in.readString();
        cardId = in.readString();
        societyType = in.readString();
        flatOccupancyStatus = in.readString();
    }


    public String getAppliedFlatID() {
        return appliedFlatID;
    }

    public String getCardId() {
        return cardId;
    }

    public Long getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public Long getDate() {
        return date;
    }

    public String getFlatId() {
        return flatId;
    }

    public String getFlatOccupancyStatus() {
        return flatOccupancyStatus;
    }

    public Long getLastDayId() {
        return lastDayId;
    }

    public String getParentGuestId() {
        return parentGuestId;
    }

    public String getSocietyType() {
        return societyType;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAppliedFlatID(String appliedFlatID) {
        this.appliedFlatID = appliedFlatID;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardNumber(Long cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setFlatId(String flatId) {
        this.flatId = flatId;
    }

    public void setFlatOccupancyStatus(String flatOccupancyStatus) {
        this.flatOccupancyStatus = flatOccupancyStatus;
    }

    public void setLastDayId(Long lastDayId) {
        this.lastDayId = lastDayId;
    }

    public void setParentGuestId(String parentGuestId) {
        this.parentGuestId = parentGuestId;
    }

    public void setSocietyType(String societyType) {
        this.societyType = societyType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Lists every field except version and societyType; the last two labels use the JSON key
        // spelling rather than the field names.
        return "FeedRequest{" +
                "userId='" + userId + '\'' +
                ", flatId='" + flatId + '\'' +
                ", appliedFlatId='" + appliedFlatID + '\'' +
                ", cardNumber=" + cardNumber +
                ", lastDayId=" + lastDayId +
                ", cardType='" + cardType + '\'' +
                ", date=" + date +
                ", flatOccupancyStatus='" + flatOccupancyStatus + '\'' +
                ", parent_guest_id='" + parentGuestId + '\'' +
                ", card_id='" + cardId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(flatId);
        dest.writeString(appliedFlatID);
        // writeValue, unlike writeLong, stores a type tag with the value, so a null Long survives
        // the round trip.
        dest.writeValue(cardNumber);
        dest.writeValue(lastDayId);
        dest.writeString(cardType);
        dest.writeValue(date);
        dest.writeString(version);
        dest.writeString(parentGuestId);
        dest.writeString(cardId);
        dest.writeString(societyType);
        dest.writeString(flatOccupancyStatus);
    }

    /**
     * Copies each field of data; all are String or Long, which are immutable, so the copy shares
     * no changeable state with data. A null data throws NullPointerException at the first getter.
     */
    public FeedRequest(FeedRequest data) {
        userId = data.getUserId();
        flatId = data.getFlatId();
        appliedFlatID = data.getAppliedFlatID();
        cardNumber = data.getCardNumber();
        lastDayId = data.getLastDayId();
        cardType = data.getCardType();
        date = data.getDate();
        version = data.getVersion();
        parentGuestId = data.getParentGuestId();
        cardId = data.getCardId();
        societyType = data.getSocietyType();
        flatOccupancyStatus = data.getFlatOccupancyStatus();
    }
}
