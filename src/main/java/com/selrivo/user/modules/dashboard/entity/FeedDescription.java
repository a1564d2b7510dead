/*
 * Gson model for one description line that is also Parcelable, so it can pass between screens. The
 * Parcel constructor and writeToParcel mirror each other field by field in the same order, and
 * CREATOR calls that constructor to rebuild the object.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One line of an activity-feed card's description, with its colours and click action. */
public class FeedDescription implements Parcelable {
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("color_codes")
    private List<String> colorCodes;
    @Expose
    @SerializedName("dynamic_pic")
    private String dynamicPic;
    /**
     * Boxed Long, so it is null when absent, and the parcel code has to carry that null rather
     * than a primitive.
     */
    @Expose
    @SerializedName("no_of_lines")
    private Long noOfLines;
    @Expose
    @SerializedName("onclick")
    private String onclick;
    @Expose
    @SerializedName("onclick_action_id")
    private String onclickActionId;
    @Expose
    @SerializedName("static_pic")
    private String staticPic;

    public FeedDescription() {
    }

    public String getValue() {
        return value;
    }

    public List<String> getColorCodes() {
        return colorCodes;
    }

    public String getDynamicPic() {
        return dynamicPic;
    }

    public Long getNoOfLines() {
        return noOfLines;
    }

    public String getOnclick() {
        return onclick;
    }

    public String getOnclickActionId() {
        return onclickActionId;
    }

    public String getStaticPic() {
        return staticPic;
    }

    protected FeedDescription(Parcel in) {
        value = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a missing
        // colour list is still null after the trip.
        colorCodes = in.createStringArrayList();
        dynamicPic = in.readString();
        // Pairs with writeValue, which writes a type tag before the number, so a null Long comes
        // back as null. The cast relies on writeValue having stored a Long.
        noOfLines = (Long) in.readValue(Long.class.getClassLoader());
        onclick = in.readString();
        onclickActionId = in.readString();
        staticPic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeStringList(colorCodes);
        dest.writeString(dynamicPic);
        // writeValue rather than writeLong, so null is written as a tag instead of being unboxed.
        dest.writeValue(noOfLines);
        dest.writeString(onclick);
        dest.writeString(onclickActionId);
        dest.writeString(staticPic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedDescription> CREATOR = new Creator<FeedDescription>() {
        @Override
        public FeedDescription createFromParcel(Parcel in) {
            return new FeedDescription(in);
        }

        @Override
        public FeedDescription[] newArray(int size) {
            return new FeedDescription[size];
        }
    };
}
