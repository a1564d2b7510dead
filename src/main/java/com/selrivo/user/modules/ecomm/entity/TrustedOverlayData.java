/*
 * Holds a title, a description, an image URL and a list of partners. Gson fills them from the keys
 * named in @SerializedName, and only @Expose fields take part when Gson filters on that
 * annotation. An instance can be written to an Android Parcel and rebuilt from it. The parcel
 * constructor must read fields in the same order writeToParcel writes them: partners, title, desc,
 * imageurl.
 */
package com.selrivo.user.modules.ecomm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrustedOverlayData implements Parcelable {

    /**
     * Starts as null, so getPartners returns null until Gson, the parcel constructor or
     * setPartners fills it.
     */
    @SerializedName("partners")
    @Expose
    private List<TrustedPartner> partners = null;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("imageurl")
    @Expose
    private String imageurl;

    public TrustedOverlayData() {
    }
    public TrustedOverlayData(Parcel in) {
        // Rebuilds each partner through TrustedPartner.CREATOR, matching the writeTypedList call
        // in writeToParcel.
        partners = in.createTypedArrayList(TrustedPartner.CREATOR);
        title = in.readString();
        desc = in.readString();
        imageurl = in.readString();
    }

    /**
     * The static field Android uses to rebuild instances from a parcel, one at a time or as a
     * sized array.
     */
    public static final Creator<TrustedOverlayData> CREATOR = new Creator<TrustedOverlayData>() {
        @Override
        public TrustedOverlayData createFromParcel(Parcel in) {
            return new TrustedOverlayData(in);
        }

        @Override
        public TrustedOverlayData[] newArray(int size) {
            return new TrustedOverlayData[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getImageurl() {
        return imageurl;
    }

    public List<TrustedPartner> getPartners() {
        return partners;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setPartners(List<TrustedPartner> partners) {
        this.partners = partners;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "TrustedOverlayData{" +
                "partners=" + partners +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", imageurl='" + imageurl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(partners);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(imageurl);
    }
}
