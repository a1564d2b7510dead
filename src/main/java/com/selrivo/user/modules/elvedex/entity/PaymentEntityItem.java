/*
 * ObjectBox entity for one stored payment row, also mapped by Gson and able to travel through an
 * Android Parcel. Unlike PaymentItem, date and time are held as longs here. The Parcel constructor
 * and writeToParcel use the same field order, including id, so a round trip restores the row
 * together with its box id.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PaymentEntityItem implements Parcelable{

    /**
     * Zero while the item is unsaved. When it is put, ObjectBox assigns an id, and
     * PaymentEntityItemCursor writes that id back through setId.
     */
    @Id
    private long id;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("payment_id")
    private String payment_id;

    @Expose
    @SerializedName("date")
    private long date;

    @Expose
    @SerializedName("time")
    private long time;

    @Expose
    @SerializedName("payment_status")
    private String payment_status;

    @Expose
    @SerializedName("payment_mode")
    private String payment_mode;

    @Expose
    @SerializedName("comments")
    private String comments;

    @Expose
    @SerializedName("dhName")
    private String dhName;

    @Expose
    @SerializedName("dhId")
    private String dhId;

    /**
     * Lets ObjectBox and Gson create empty instances, which they then fill field by field.
     */
    public PaymentEntityItem() {
    }

    public String getAmount() {
        return amount;
    }

    public String getComments() {
        return comments;
    }

    public long getDate() {
        return date;
    }

    public String getDhId() {
        return dhId;
    }

    public String getDhName() {
        return dhName;
    }

    public long getId() {
        return id;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public long getTime() {
        return time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDhId(String dhId) {
        this.dhId = dhId;
    }

    public void setDhName(String dhName) {
        this.dhName = dhName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public void setTime(long time) {
        this.time = time;
    }



    /**
     * Reads fields in exactly the order writeToParcel writes them, so any new field must be added
     * at the same position on both sides.
     */
    public PaymentEntityItem(Parcel in) {
        id = in.readLong();
        amount = in.readString();
        payment_id = in.readString();
        date = in.readLong();
        time = in.readLong();
        payment_status = in.readString();
        payment_mode = in.readString();
        comments = in.readString();
        dhName = in.readString();
        dhId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(amount);
        dest.writeString(payment_id);
        dest.writeLong(date);
        dest.writeLong(time);
        dest.writeString(payment_status);
        dest.writeString(payment_mode);
        dest.writeString(comments);
        dest.writeString(dhName);
        dest.writeString(dhId);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PaymentEntityItem> CREATOR = new Creator<PaymentEntityItem>() {
        @Override
        public PaymentEntityItem createFromParcel(Parcel in) {
            return new PaymentEntityItem(in);
        }

        @Override
        public PaymentEntityItem[] newArray(int size) {
            return new PaymentEntityItem[size];
        }
    };
}
