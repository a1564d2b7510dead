package com.selrivo.user.modules.apartment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notice of the society's notice board; the app opens its detail page by id. Parcelable, as the
 * security-alert status screen keeps it in its arguments and saved state.
 */
public class Notice implements Parcelable {
    @Expose
    @SerializedName("noticeid")
    private String noticeid;

    public String getNoticeid() {
        return noticeid;
    }

    public Notice() {
    }

    protected Notice(Parcel in) {
        noticeid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noticeid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
