/*
 * Holds one rating entry attached to a help-service record, which Gson maps from JSON and Android
 * passes between components as a Parcelable. Four rating categories arrive as ints and are read
 * back through boolean is-accessors that treat any non-zero value as true. The copy constructor,
 * writeToParcel and the Dhrating(Parcel) constructor each cover all twelve fields, including more
 * and ratingGivenByYou, which carry no Gson annotations. The field order must stay identical
 * between writeToParcel and the Parcel constructor.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Transient;

public class Dhrating implements Parcelable {
    @Expose
    @SerializedName("isdhrPunctualRating")
    private int isdhrPunctualRating;
    @Expose
    @SerializedName("isdhrServiceRating")
    private int isdhrServiceRating;
    @Expose
    @SerializedName("isdhrRegularRating")
    private int isdhrRegularRating;
    @Expose
    @SerializedName("isdhrAtitudeRating")
    private int isdhrAtitudeRating;
    @Expose
    @SerializedName("dhrid")
    private String dhrid;
    @Expose
    @SerializedName("dhrby")
    private String dhrby;
    @Expose
    @SerializedName("dhrcomment")
    private String dhrcomment;
    @Expose
    @SerializedName("dhrrate")
    private String dhrrate;
    @Expose
    @SerializedName("dhrbypic")
    private String dhrbypic;
    @Expose
    @SerializedName("dhrdate")
    private String dhrdate;
    private String more;
    @Transient
    private String ratingGivenByYou;

    /**
     * Creates an empty instance for Gson or callers. The four int flags start at 0, so every
     * is-accessor reads false until a flag is set.
     */
    public Dhrating() {
    }

    /**
     * Rebuilds instances through the Dhrating(Parcel) constructor; Dhelp relies on it when it
     * reads its nested rating.
     */
    public static final Creator<Dhrating> CREATOR = new Creator<Dhrating>() {
        @Override
        public Dhrating createFromParcel(Parcel in) {
            return new Dhrating(in);
        }

        @Override
        public Dhrating[] newArray(int size) {
            return new Dhrating[size];
        }
    };

    public String getDhrby() {
        return dhrby;
    }

    public String getDhrbypic() {
        return dhrbypic;
    }

    public String getDhrcomment() {
        return dhrcomment;
    }

    public String getDhrdate() {
        return dhrdate;
    }

    public String getDhrid() {
        return dhrid;
    }

    public String getDhrrate() {
        return dhrrate;
    }

    public String getMore() {
        return more;
    }

    public String getRatingGivenByYou() {
        return ratingGivenByYou;
    }

    public boolean isIsdhrAtitudeRating() {
        // Any non-zero value counts as set: 1 or 5 give true and only 0 gives false. The three
        // accessors below follow the same rule.
        return isdhrAtitudeRating != 0;
    }

    public boolean isIsdhrPunctualRating() {
        return isdhrPunctualRating != 0;
    }

    public boolean isIsdhrRegularRating() {

        return isdhrRegularRating != 0;
    }

    public boolean isIsdhrServiceRating() {
        return isdhrServiceRating != 0;
    }

    public void setDhrby(String dhrby) {
        this.dhrby = dhrby;
    }

    public void setDhrbypic(String dhrbypic) {
        this.dhrbypic = dhrbypic;
    }

    public void setDhrcomment(String dhrcomment) {
        this.dhrcomment = dhrcomment;
    }

    public void setDhrdate(String dhrdate) {
        this.dhrdate = dhrdate;
    }

    public void setDhrid(String dhrid) {
        this.dhrid = dhrid;
    }

    public void setDhrrate(String dhrrate) {
        this.dhrrate = dhrrate;
    }

    public void setIsdhrAtitudeRating(int isdhrAtitudeRating) {
        this.isdhrAtitudeRating = isdhrAtitudeRating;
    }

    public void setIsdhrPunctualRating(int isdhrPunctualRating) {
        this.isdhrPunctualRating = isdhrPunctualRating;
    }

    public void setIsdhrRegularRating(int isdhrRegularRating) {
        this.isdhrRegularRating = isdhrRegularRating;
    }

    public void setIsdhrServiceRating(int isdhrServiceRating) {
        this.isdhrServiceRating = isdhrServiceRating;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setRatingGivenByYou(String ratingGivenByYou) {
        this.ratingGivenByYou = ratingGivenByYou;
    }

    @Override
    public String toString() {
        return "Dhrating{" +
                "dhrid='" + dhrid + '\'' +
                ", dhrby='" + dhrby + '\'' +
                ", dhrcomment='" + dhrcomment + '\'' +
                ", dhrrate='" + dhrrate + '\'' +
                ", dhrbypic='" + dhrbypic + '\'' +
                ", dhrdate='" + dhrdate + '\'' +
                ", more='" + more + '\'' +
                ", isdhrPunctualRating='" + isdhrPunctualRating + '\'' +
                ", isdhrServiceRating='" + isdhrServiceRating + '\'' +
                ", isdhrRegularRating='" + isdhrRegularRating + '\'' +
                ", isdhrAtitudeRating='" + isdhrAtitudeRating + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(dhrid);
        dest.writeString(dhrby);
        dest.writeString(dhrcomment);
        dest.writeString(dhrrate);
        dest.writeString(dhrbypic);
        dest.writeString(dhrdate);
        dest.writeString(more);
        // The ints go out as Punctual, Regular, Service, then isdhrAtitudeRating, which is not
        // declaration order. Because all four are ints, reading them back in another order would
        // silently swap the flags.
        dest.writeInt(isdhrPunctualRating);
        dest.writeInt(isdhrRegularRating);
        dest.writeInt(isdhrServiceRating);
        dest.writeInt(isdhrAtitudeRating);
        dest.writeString(ratingGivenByYou);
    }

    /**
     * Copies each of the twelve fields from value. The strings are immutable and the rest are
     * ints, so a later setter call on either object leaves the other unchanged. value must not be
     * null.
     */
    public Dhrating(Dhrating value) {
        this.dhrid = value.dhrid;
        this.dhrby= value.dhrby;
        this.dhrcomment = value.dhrcomment;
        this.dhrrate = value.dhrrate;
        this.dhrbypic = value.dhrbypic;
        this.dhrdate = value.dhrdate;
        this.more = value.more;
        this.ratingGivenByYou = value.ratingGivenByYou;
        this.isdhrPunctualRating = value.isdhrPunctualRating;
        this.isdhrRegularRating  = value.isdhrRegularRating;
        this.isdhrServiceRating = value.isdhrServiceRating;
        this.isdhrAtitudeRating = value.isdhrAtitudeRating;
    }

    /**
     * Mirrors writeToParcel: seven strings, then the four ints in the same order, then
     * ratingGivenByYou.
     */
    public Dhrating(Parcel in) {
        dhrid = in.readString();
        dhrby = in.readString();
        dhrcomment = in.readString();
        dhrrate = in.readString();
        dhrbypic = in.readString();
        dhrdate = in.readString();
        more = in.readString();
        isdhrPunctualRating = in.readInt();
        isdhrRegularRating = in.readInt();
        isdhrServiceRating = in.readInt();
        isdhrAtitudeRating = in.readInt();
        ratingGivenByYou = in.readString();
    }
}
