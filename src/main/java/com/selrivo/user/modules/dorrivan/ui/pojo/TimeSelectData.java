/*
 * Pairs a time string with a list of DayWeek values and passes both through a Parcel. The fields
 * are public and can be set directly or through the two-argument constructor.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TimeSelectData implements Parcelable {

    public String time;
    public ArrayList<DayWeek> days;

    public TimeSelectData(String time, ArrayList<DayWeek> days) {
        this.time = time;
        this.days = days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        // writeTypedList records the list size, or a null marker, followed by each DayWeek. The
        // Parcel constructor reads this back with createTypedArrayList and DayWeek.CREATOR, so a
        // null list stays null and an empty list comes back empty.
        dest.writeTypedList(this.days);
    }

    public TimeSelectData() {
    }

    public TimeSelectData(Parcel in) {
        this.time = in.readString();
        this.days = in.createTypedArrayList(DayWeek.CREATOR);
    }

    public static final Parcelable.Creator<TimeSelectData> CREATOR = new Parcelable.Creator<TimeSelectData>() {
        @Override
        public TimeSelectData createFromParcel(Parcel source) {
            return new TimeSelectData(source);
        }

        @Override
        public TimeSelectData[] newArray(int size) {
            return new TimeSelectData[size];
        }
    };
}
