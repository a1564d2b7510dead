/*
 * Holds one saved contact (name, phone number, a saved timestamp and a separate mid value) as an
 * ObjectBox entity that Gson can also map to and from JSON and that Android can pass between
 * components as a Parcelable. The no-argument constructor serves the store. The Parcel constructor
 * and writeToParcel must read and write the five fields in the same order: id, mid, name,
 * phoneNumber, dateSaved.
 */
package com.selrivo.user.modules.visitors.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

//This is the pojo class to store individual Contacts item of logged in user/flat : This is the populated object
@Entity
public class ContactsItem implements Parcelable {
    /**
     * The store key, which Gson neither reads nor writes; with a value of 0 the cursor's put
     * inserts a new row and then sets the assigned id back here through setId.
     */
    @Id
    public long id;
    @Expose
    @SerializedName("mid")
    public long mid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("dateSaved")
    private long dateSaved;

    public ContactsItem() {
        //Default constructor needed for object-box
    }

    public long getDateSaved() {
        return dateSaved;
    }

    public long getId() {
        return id;
    }

    public long getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setDateSaved(long dateSaved) {
        this.dateSaved = dateSaved;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this order must match the Parcel constructor
        // below field for field.
        dest.writeLong(id);
        dest.writeLong(mid);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeLong(dateSaved);
    }

    public ContactsItem(Parcel in) {
        id = in.readLong();
        mid=in.readLong();
        name = in.readString();
        phoneNumber = in.readString();
        dateSaved = in.readLong();
    }

    /**
     * Android uses this to rebuild objects from a Parcel; each one goes through the Parcel
     * constructor.
     */
    public static final Creator<ContactsItem> CREATOR = new Creator<ContactsItem>() {
        @Override
        public ContactsItem createFromParcel(Parcel in) {
            return new ContactsItem(in);
        }

        @Override
        public ContactsItem[] newArray(int size) {
            return new ContactsItem[size];
        }
    };
}
