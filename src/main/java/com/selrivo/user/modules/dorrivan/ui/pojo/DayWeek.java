/*
 * Models one selectable weekday entry with a display label, numeric id, selection flag and source
 * value, and can be passed between Android components as a Parcelable. Equality and hashing use
 * label, id and source but leave out the selection flag, so a selected copy and an unselected copy
 * compare equal and share a hash bucket.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class DayWeek implements Parcelable {
    public String displayMessage;
    public int dayId;
    public boolean selected;

    /**
     * Starts at 0 and keeps that value when the no-argument constructor is used.
     */
    public int source = 0;

    public DayWeek(int id, String displayMessage, int source) {
        this.dayId = id;
        this.selected = false;
        this.displayMessage = displayMessage;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DayWeek dayWeek = (DayWeek) o;

        if (dayId != dayWeek.dayId) return false;
        if (source != dayWeek.source) return false;
        return displayMessage != null ? displayMessage.equals(dayWeek.displayMessage) : dayWeek.displayMessage == null;
    }

    @Override
    public int hashCode() {
        // Example: a null label, dayId 2 and source 1 give 0, then 31*0+2 = 2, then 31*2+1 = 63.
        int result = displayMessage != null ? displayMessage.hashCode() : 0;
        result = 31 * result + dayId;
        result = 31 * result + source;
        return result;
    }

    @Override
    public String toString() {
        return "DayWeek{" +
                "displayMsg='" + displayMessage + '\'' +
                ", id=" + dayId +
                ", selected=" + selected +
                ", source=" + source + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayMessage);
        dest.writeInt(this.dayId);
        // The flag is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.source);
    }

    public DayWeek() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value into the wrong field.
     */
    public DayWeek(Parcel in) {
        this.displayMessage = in.readString();
        this.dayId = in.readInt();
        this.selected = in.readByte() != 0;
        this.source = in.readInt();
    }

    public static final Parcelable.Creator<DayWeek> CREATOR = new Parcelable.Creator<DayWeek>() {
        @Override
        public DayWeek createFromParcel(Parcel source) {
            return new DayWeek(source);
        }

        @Override
        public DayWeek[] newArray(int size) {
            return new DayWeek[size];
        }
    };
}
