/*
 * Payment record used for display and transfer, with Gson-mapped fields. Status and mode are
 * SelriVoConstant enums, date and time are strings, and a UI-only isExpanded flag is also kept.
 * Equality and hashing use payment_id alone, so sets and maps treat items with the same id as one
 * entry whatever their other fields hold. The Parcel write and read sides encode the enums as
 * ordinals and must keep the same field order.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivo.user.lib.SelriVoConstant;

import java.util.Objects;

public class PaymentItem implements Parcelable{

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("payment_id")
    private String payment_id;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("payment_status")
    private SelriVoConstant.PaymentStatus payment_status;

    @Expose
    @SerializedName("payment_mode")
    private SelriVoConstant.PaymentMode payment_mode;

    @Expose
    @SerializedName("comments")
    private String comments;

    @Expose
    @SerializedName("dhName")
    private String dhName;

    @Expose
    @SerializedName("dhId")
    private String dhId;

    private boolean isExpanded;

    public PaymentItem() {
    }

    /**
     * Identity is payment_id alone. Two items whose payment_id is null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentItem that = (PaymentItem) o;
        return Objects.equals(payment_id, that.payment_id);
    }

    public String getAmount() {
        return amount;
    }

    public String getComments() {
        return comments;
    }

    public String getDate() {
        return date;
    }

    public String getDhId() {
        return dhId;
    }

    public String getDhName() {
        return dhName;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public SelriVoConstant.PaymentMode getPayment_mode() {
        return payment_mode;
    }

    public SelriVoConstant.PaymentStatus getPayment_status() {
        return payment_status;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        // Changing payment_id while the item is in a HashSet or used as a HashMap key makes it
        // unfindable there.
        return Objects.hash(payment_id);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDhId(String dhId) {
        this.dhId = dhId;
    }

    public void setDhName(String dhName) {
        this.dhName = dhName;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setPayment_mode(SelriVoConstant.PaymentMode payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setPayment_status(SelriVoConstant.PaymentStatus payment_status) {
        this.payment_status = payment_status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.payment_id);
        dest.writeString(this.date);
        dest.writeString(this.time);
        // Null is written as -1, and any other value as its ordinal, so the third constant becomes
        // 2.
        dest.writeInt(this.payment_status == null ? -1 : this.payment_status.ordinal());
        dest.writeInt(this.payment_mode == null ? -1 : this.payment_mode.ordinal());
        dest.writeString(this.comments);
        dest.writeString(this.dhName);
        dest.writeString(this.dhId);
        // The boolean is written as a single byte, 1 or 0.
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
    }

    public PaymentItem(Parcel in) {
        this.amount = in.readString();
        this.payment_id = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        int tmpPayment_status = in.readInt();
        // Reverses the encoding: -1 becomes null and any other value indexes values(). Reordering
        // or removing enum constants between write and read returns a different constant or throws
        // ArrayIndexOutOfBoundsException.
        this.payment_status = tmpPayment_status == -1 ? null : SelriVoConstant.PaymentStatus.values()[tmpPayment_status];
        int tmpPayment_mode = in.readInt();
        this.payment_mode = tmpPayment_mode == -1 ? null : SelriVoConstant.PaymentMode.values()[tmpPayment_mode];
        this.comments = in.readString();
        this.dhName = in.readString();
        this.dhId = in.readString();
        // Any nonzero byte reads as true.
        this.isExpanded = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentItem> CREATOR = new Creator<PaymentItem>() {
        @Override
        public PaymentItem createFromParcel(Parcel source) {
            return new PaymentItem(source);
        }

        @Override
        public PaymentItem[] newArray(int size) {
            return new PaymentItem[size];
        }
    };
}
