/*
 * Gson model for a card button that is also Parcelable, so it can travel in a Bundle or Intent.
 * Gson fills the fields from JSON. writeToParcel and the Parcel constructor move the same six
 * fields in one fixed order, and CREATOR uses that constructor to rebuild the object.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One button of an activity-feed card. */
public class FeedAction implements Parcelable {
    @Expose
    @SerializedName("action_id")
    private String actionId;
    @Expose
    @SerializedName("button_warning_popup")
    private String buttonWarningPopup;
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @Expose
    @SerializedName("button_weight")
    private int buttonWeight;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("type")
    private String type;

    public FeedAction() {
    }

    public String getActionId() {
        return actionId;
    }

    public String getButtonWarningPopup() {
        return buttonWarningPopup;
    }

    public int getButtonWeight() {
        return buttonWeight;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    /**
     * Must read in exactly the order writeToParcel writes: two strings, an int, then three
     * strings. Any other order would put one field's value into another or misread the int.
     */
    protected FeedAction(Parcel in) {
        actionId = in.readString();
        buttonWarningPopup = in.readString();
        buttonWeight = in.readInt();
        link = in.readString();
        text = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionId);
        dest.writeString(buttonWarningPopup);
        dest.writeInt(buttonWeight);
        dest.writeString(link);
        dest.writeString(text);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name when rebuilding a FeedAction from a Parcel.
     */
    public static final Creator<FeedAction> CREATOR = new Creator<FeedAction>() {
        @Override
        public FeedAction createFromParcel(Parcel in) {
            return new FeedAction(in);
        }

        @Override
        public FeedAction[] newArray(int size) {
            return new FeedAction[size];
        }
    };
}
