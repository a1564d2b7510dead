/*
 * Models a security contact in three roles: Gson fills it from JSON, ObjectBox stores it as an
 * entity keyed by a long id, and Android passes it between components as a Parcelable. The checked
 * flag has no JSON key, yet it is stored, parcelled and part of equality. equals and hashCode
 * leave out id, status and note, so a stored contact and a fresh server copy with the same other
 * fields compare equal. SecurityContact_ and SecurityContactCursor read the fields through the
 * getters here when they write rows.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SecurityContact implements Parcelable {

    /**
     * This is the ObjectBox key, where 0 means not yet stored. SecurityContactCursor.put writes
     * the assigned id back through setId.
     */
    @Id
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("contactid")
    private String contactid;

    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("note")
    private String note;

    /**
     * Filled from the JSON key consent_sent_on. Because it is a long, a missing key leaves it at
     * 0.
     */
    @Expose
    @SerializedName("consent_sent_on")
    private long resendTime;

    @Expose
    @SerializedName("current_state")
    private String contactStatus;

    @Expose
    @SerializedName("record_type")
    private String recordType;

    /**
     * Unlike the other JSON-facing fields it has no Expose or SerializedName. It is set only
     * through setChecked, but it is still stored by ObjectBox and written to the parcel.
     */
    private boolean checked;

    public SecurityContact() {
    }

    public String getContactStatus() {
        return contactStatus;
    }

    public String getContactid() {
        return contactid;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * name, mobile, contactid, timestamp and contactStatus must each be non-null on this object
     * and equal to the other's; a null in any of them here gives false. recordType goes through
     * Objects.equals, so two null record types count as equal. For example, two contacts that
     * differ only in note or status are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SecurityContact) {
            SecurityContact contact = (SecurityContact) obj;
            return name != null && name.equals(contact.name) &&
                    mobile != null && mobile.equals(contact.mobile) &&
                    contactid != null && contactid.equals(contact.contactid) &&
                    timestamp != null && timestamp.equals(contact.timestamp) &&
                    contactStatus != null && contactStatus.equals(contact.contactStatus)&&
                    resendTime == contact.resendTime &&
                    checked == contact.checked &&
                    Objects.equals(recordType, contact.recordType);

        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the eight fields that equals reads, so equal contacts produce the same hash.
        return Objects.hash(name, mobile, contactid, timestamp, contactStatus, resendTime, checked, recordType);
    }

    public String getNote() {
        return note;
    }

    public String getRecordType() {
        return recordType;
    }

    public long getResendTime() {
        return resendTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SecurityContact{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", contactid='" + contactid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", status='" + status + '\'' +
                ", note='" + note + '\'' +
                ", resendTime=" + resendTime +
                ", contactStatus='" + contactStatus + '\'' +
                ", recordType='" + recordType + '\'' +
                ", checked=" + checked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values and leaves out id, so a contact rebuilt from the parcel has id 0. The
     * order is six strings, the resendTime long, two strings, then checked as one byte, and the
     * Parcel constructor must read in exactly that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.contactid);
        dest.writeString(this.timestamp);
        dest.writeString(this.status);
        dest.writeString(this.note);
        dest.writeLong(this.resendTime);
        dest.writeString(this.contactStatus);
        dest.writeString(this.recordType);
        // checked is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }

    public SecurityContact(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
        this.contactid = in.readString();
        this.timestamp = in.readString();
        this.status = in.readString();
        this.note = in.readString();
        this.resendTime = in.readLong();
        this.contactStatus = in.readString();
        this.recordType = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild contacts and arrays of them from a parcel.
     */
    public static final Creator<SecurityContact> CREATOR = new Creator<SecurityContact>() {
        @Override
        public SecurityContact createFromParcel(Parcel source) {
            return new SecurityContact(source);
        }

        @Override
        public SecurityContact[] newArray(int size) {
            return new SecurityContact[size];
        }
    };
}
