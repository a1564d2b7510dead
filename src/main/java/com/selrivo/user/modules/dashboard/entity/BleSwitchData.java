/*
 * Carries a switch state and a SmartAccessStatus across Android component or process boundaries
 * through Parcelable. The state is two flags: whether the switch is on, and whether it should be
 * shown. writeToParcel and the Parcel constructor must handle the fields in the same order, the
 * two flags and then the status. Otherwise each read lands on the wrong value.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BleSwitchData implements Parcelable {
    private boolean isSwitchOn;
    private boolean shouldShowSwitch;
    private SmartAccessStatus smartAccessStatus;

    public SmartAccessStatus getSmartAccessStatus() {
        return smartAccessStatus;
    }

    public boolean isShouldShowSwitch() {
        return shouldShowSwitch;
    }

    public boolean isSwitchOn() {
        return isSwitchOn;
    }

    public void setShouldShowSwitch(boolean shouldShowSwitch) {
        this.shouldShowSwitch = shouldShowSwitch;
    }

    public void setSmartAccessStatus(SmartAccessStatus smartAccessStatus) {
        this.smartAccessStatus = smartAccessStatus;
    }

    public void setSwitchOn(boolean switchOn) {
        isSwitchOn = switchOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag goes out as one byte, 1 for true and 0 for false. The constructor reads any
        // non-zero byte back as true.
        dest.writeByte(this.isSwitchOn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shouldShowSwitch ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.smartAccessStatus, flags);
    }

    public BleSwitchData() {
    }

    public BleSwitchData(Parcel in) {
        this.isSwitchOn = in.readByte() != 0;
        this.shouldShowSwitch = in.readByte() != 0;
        // The class loader of SmartAccessStatus is passed so the Parcel can instantiate that class
        // when rebuilding the nested object.
        this.smartAccessStatus = in.readParcelable(SmartAccessStatus.class.getClassLoader());
    }

    public static final Creator<BleSwitchData> CREATOR = new Creator<BleSwitchData>() {
        @Override
        public BleSwitchData createFromParcel(Parcel source) {
            return new BleSwitchData(source);
        }

        @Override
        public BleSwitchData[] newArray(int size) {
            return new BleSwitchData[size];
        }
    };
}
