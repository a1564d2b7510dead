/*
 * Holds a smart-access record (flat id, enabled flag, uuid and expiry time) that is stored as an
 * ObjectBox entity, read from JSON by Gson and passed through Android Parcels. Only expireTime and
 * uuid carry Gson annotations, mapped from the JSON keys "expiry" and "uuid". The Parcel
 * constructor and writeToParcel share one field order, and both must keep it.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SmartAccessStatus implements Parcelable {

    /**
     * ObjectBox fills this on the first put, and a value of 0 means the object has not been stored
     * yet.
     */
    @Id
    private long id;

    /**
     * Gson maps the JSON key "expiry" onto this field.
     */
    @Expose
    @SerializedName("expiry")
    public long expireTime;

    public String flatId;
    public boolean isEnabled;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    public SmartAccessStatus(Parcel in) {
        // Reads long, string, byte, string, long, the same order writeToParcel writes them;
        // changing only one side would shift every later field.
        id = in.readLong();
        flatId = in.readString();
        isEnabled = in.readByte() != 0; // Convert byte back to boolean
        uuid = in.readString();
        expireTime = in.readLong();
    }

    public static final Creator<SmartAccessStatus> CREATOR = new Creator<SmartAccessStatus>() {
        @Override
        public SmartAccessStatus createFromParcel(Parcel in) {
            return new SmartAccessStatus(in);
        }

        @Override
        public SmartAccessStatus[] newArray(int size) {
            return new SmartAccessStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(flatId);
        dest.writeByte((byte) (isEnabled ? 1 : 0)); // Convert boolean to byte
        dest.writeString(uuid);
        dest.writeLong(expireTime);
    }

    /**
     * Leaves id at 0, so the object counts as new until it is stored.
     */
    public SmartAccessStatus() {
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getFlatId() {
        return flatId;
    }

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFlatId(String flatId) {
        this.flatId = flatId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "SmartAccessStatus{" +
                "id=" + id +
                ", flatId='" + flatId + '\'' +
                ", isEnabled=" + isEnabled +
                ", uuid='" + uuid + '\'' +
                ", expireTime=" + expireTime +
                '}';
    }
}
