/*
 * Carries one visitor invitation: invite id, name, phone, passcode, picture reference, a date
 * string, start and end times and an isMulti value. Gson maps it from JSON, and the phone number
 * is read from the "mobile" key. Android passes it between components as a Parcelable. Equality
 * and hash code look only at the phone number, so in sets or list lookups two invitations with the
 * same phone count as one even when their other fields differ. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.selrivo.user.modules.visitors.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invitation implements Parcelable {
    @Expose
    @SerializedName("inviteid")
    private String inviteid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("mobile")
    private String phone;
    @Expose
    @SerializedName("passcode")
    private String passcode;
    @Expose
    @SerializedName("invite_pic")
    private String invitePic;
    /**
     * The date stays a raw string while startTime and endTime are longs; nothing in this class
     * converts between them.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("startTime")
    private long startTime;
    @Expose
    @SerializedName("endTime")
    private long endTime;
    /**
     * Kept as an int; this class never checks or limits its value.
     */
    @Expose
    @SerializedName("isMulti")
    private int isMulti;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getPhone() {
        return phone;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getInviteid() {
        return inviteid;
    }

    public int getIsMulti() {
        return isMulti;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setInviteid(String inviteid) {
        this.inviteid = inviteid;
    }

    public void setIsMulti(int isMulti) {
        this.isMulti = isMulti;
    }

    /**
     * The remaining strings stay null and the numeric fields stay 0.
     */
    public Invitation(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getInvitePic() {
        return invitePic;
    }

    public void setInvitePic(String invitePic) {
        this.invitePic = invitePic;
    }

    public Invitation() {
    }

    /**
     * Because equality uses only the phone, an object built this way can act as a lookup key. For
     * example, a list holding an invitation with phone "123" gives true for contains(new
     * Invitation("123")).
     */
    public Invitation(String phone) {
        this.phone = phone;
    }

    public Invitation(String inviteid, String name, String phone, String passcode, String invitePic, String date, long startTime, long endTime, int isMulti) {
        this.inviteid = inviteid;
        this.name = name;
        this.phone = phone;
        this.passcode = passcode;
        this.invitePic = invitePic;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isMulti = isMulti;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Invitation that = (Invitation) o;
        // A null phone equals only another invitation whose phone is also null; name, inviteid and
        // the times are ignored.
        return phone != null ? phone.equals(that.phone) : that.phone == null;
    }

    @Override
    public int hashCode() {
        // Follows equals: a null phone hashes to 0, and equal phones give equal hashes.
        return this.phone != null ? this.phone.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints only inviteid and name; phone, passcode and the times do not appear.
        return "Invitation{" +
                "inviteid='" + inviteid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings first, then the two longs, then the int; the Parcel constructor reads them back
        // in this same order.
        dest.writeString(inviteid);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(passcode);
        dest.writeString(invitePic);
        dest.writeString(date);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(isMulti);
    }

    public Invitation(Parcel in) {
        inviteid = in.readString();
        name = in.readString();
        phone = in.readString();
        passcode = in.readString();
        invitePic = in.readString();
        date = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        isMulti = in.readInt();
    }

    /**
     * Android uses this to rebuild objects from a Parcel, each one through the Parcel constructor.
     */
    public static final Creator<Invitation> CREATOR = new Creator<Invitation>() {
        @Override
        public Invitation createFromParcel(Parcel in) {
            return new Invitation(in);
        }

        @Override
        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };
}
