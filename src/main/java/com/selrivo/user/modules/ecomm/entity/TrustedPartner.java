/*
 * Holds one partner entry for a flat, as Gson reads it from server JSON. It also has two local
 * flags for loading and check state, which lack @Expose and are marked @Transient for ObjectBox.
 * Equality and hash code depend only on partnerId and flatId, so the flat id is part of a
 * partner's identity. The object can be written to an Android Parcel and rebuilt from it, and the
 * parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.selrivo.user.modules.ecomm.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Transient;

import java.util.Objects;

public class TrustedPartner implements Parcelable {

    @SerializedName("partner_id")
    @Expose
    private String partnerId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Filled from the approveby key. The next field, named approveby, is filled from approve_by,
     * and getApproveby chooses between the two.
     */
    @SerializedName("approveby")
    @Expose
    private String approveBy;
    @SerializedName("approve_by")
    @Expose
    private String approveby;
    @SerializedName("approvetime")
    @Expose
    private String approvetime;
    @SerializedName("imageurl")
    @Expose
    private String url;
    @SerializedName("flatid")
    @Expose
    private String flatId;
    @SerializedName("isactive")
    @Expose
    private int isactive;
    @SerializedName("partnertype")
    @Expose
    private String partnertype;
    @Transient
    private boolean isLoading = false;
    @Transient
    private boolean checkStatus = false;

    public TrustedPartner() {

    }

    /**
     * Builds an instance carrying only the two fields that equals and hashCode compare.
     */
    public TrustedPartner(String partnerId, String flatId) {
        this.partnerId = partnerId;
        this.flatId = flatId;
    }

    public TrustedPartner(Parcel in) {
        // Reads fields in the order writeToParcel writes them. A new field has to be added at the
        // same position in both methods.
        partnerId = in.readString();
        name = in.readString();
        approveby = in.readString();
        approvetime = in.readString();
        url = in.readString();
        isLoading = in.readByte() != 0;
        checkStatus = in.readByte() != 0;
        flatId = in.readString();
        isactive = in.readInt();
        partnertype = in.readString();
    }

    /**
     * The static field Android uses to rebuild instances from a parcel. TrustedOverlayData also
     * uses it to rebuild its partner list.
     */
    public static final Creator<TrustedPartner> CREATOR = new Creator<TrustedPartner>() {
        @Override
        public TrustedPartner createFromParcel(Parcel in) {
            return new TrustedPartner(in);
        }

        @Override
        public TrustedPartner[] newArray(int size) {
            return new TrustedPartner[size];
        }
    };

    public String getApproveBy() {
        return approveBy;
    }

    /**
     * Returns the value from the approveby key unless it is null or empty, and otherwise falls
     * back to the approve_by value. For example, approveby "" with approve_by "A" gives "A".
     */
    public String getApproveby() {
        if(!TextUtils.isEmpty(approveBy)){
            return approveBy;
        }
        return approveby;
    }

    public String getApprovetime() {
        return approvetime;
    }

    public String getFlatId() {
        return flatId;
    }

    public int getIsactive() {
        return isactive;
    }

    public String getName() {
        return name;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnertype() {
        return partnertype;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setApproveBy(String approveBy) {
        this.approveBy = approveBy;
    }

    public void setApproveby(String approveby) {
        this.approveby = approveby;
    }

    public void setApprovetime(String approvetime) {
        this.approvetime = approvetime;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setFlatId(String flatId) {
        this.flatId = flatId;
    }

    public void setIsactive(int isactive) {
        this.isactive = isactive;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnertype(String partnertype) {
        this.partnertype = partnertype;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String toString() {
        return "TrustedPartner{" +
                "partnerId='" + partnerId + '\'' +
                ", name='" + name + '\'' +
                ", approveby='" + approveby + '\'' +
                ", approvetime='" + approvetime + '\'' +
                ", url='" + url + '\'' +
                ", isLoading=" + isLoading +
                ", checkStatus=" + checkStatus +
                ", flatId=" + flatId +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        TrustedPartner that = (TrustedPartner) obj;

        // partnerId is compared directly and flatId through Objects.equals, so two entries for the
        // same partner in different flats are unequal.
        if(!partnerId.equals(that.partnerId))
            return false;
        return Objects.equals(flatId, that.flatId);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals: partnerId's hash times 31, plus flatId's hash,
        // or 0 when flatId is null.
        int result = partnerId.hashCode();
        result = 31 * result + (flatId != null ? flatId.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerId);
        dest.writeString(name);
        dest.writeString(approveby);
        dest.writeString(approvetime);
        dest.writeString(url);
        // Each boolean travels as one byte, 1 for true and 0 for false, matching the != 0 checks
        // in the parcel constructor.
        dest.writeByte((byte) (isLoading ? 1 : 0));
        dest.writeByte((byte) (checkStatus ? 1 : 0));
        dest.writeString(flatId);
        dest.writeInt(isactive);
        dest.writeString(partnertype);
    }
}
