/*
 * Describes one notification setting read from JSON: a display name, an image, a value and a
 * setting key. Gson parses it, it is parceled in a fixed order, and it can be copied field by
 * field. The copy constructor gives a caller an object whose setters do not change the source.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErpNotifications implements Parcelable {

    @SerializedName("display_name")
    @Expose
    private String erpName;

    @SerializedName("image")
    @Expose
    private String erpIcon;

    /**
     * Maps the JSON key value. The Java names differ from the JSON keys for the first three
     * fields, so check the annotation before searching JSON by field name.
     */
    @SerializedName("value")
    @Expose
    private String erpKeyValue;

    @SerializedName("setting_key")
    @Expose
    private String setting_key;

    public ErpNotifications() {
    }

    public String getErpIcon() {
        return erpIcon;
    }

    public String getErpKeyValue() {
        return erpKeyValue;
    }

    public String getErpName() {
        return erpName;
    }

    public String getSetting_key() {
        return setting_key;
    }

    public void setErpIcon(String erpIcon) {
        this.erpIcon = erpIcon;
    }

    public void setErpKeyValue(String erpKeyValue) {
        this.erpKeyValue = erpKeyValue;
    }

    public void setErpName(String erpName) {
        this.erpName = erpName;
    }

    public void setSetting_key(String setting_key) {
        this.setting_key = setting_key;
    }

    @Override
    public String toString() {
        return "ErpNotifications{" +
                "erpName='" + erpName + '\'' +
                ", erpIcon='" + erpIcon + '\'' +
                ", erpKeyValue='" + erpKeyValue + '\'' +
                ", setting_key='" + setting_key + '\'' +
                '}';
    }

    public static final Creator<ErpNotifications> CREATOR = new Creator<ErpNotifications>() {
        @Override
        public ErpNotifications createFromParcel(Parcel source) {
            return new ErpNotifications(source);
        }

        @Override
        public ErpNotifications[] newArray(int size) {
            return new ErpNotifications[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes erpName, erpIcon, erpKeyValue and setting_key in the order the Parcel constructor
        // reads them back.
        dest.writeString(erpName);
        dest.writeString(erpIcon);
        dest.writeString(erpKeyValue);
        dest.writeString(setting_key);
    }


    // Copy constructor
    public ErpNotifications(ErpNotifications erpNotifications) {
        // All four fields are Strings, so copying their references is enough to make the copy
        // independent of the source. A null argument throws NullPointerException at the first
        // getter.
        setErpName(erpNotifications.getErpName());
        setErpIcon(erpNotifications.getErpIcon());
        setErpKeyValue(erpNotifications.getErpKeyValue());
        setSetting_key(erpNotifications.getSetting_key());
    }

    public ErpNotifications(Parcel in) {
        erpName = in.readString();
        erpIcon = in.readString();
        erpKeyValue = in.readString();
        setting_key = in.readString();
    }
}
