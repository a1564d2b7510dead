/*
 * Describes one card button: its label, action type, weight, warning popup text, action id and
 * link. It moves through Parcels as six fields in one order (text, type, weight, actionId, link,
 * buttonWarningPopup), and writeToParcel and the Parcel constructor must keep that order
 * identical. toString prints only text, type, weight and the warning popup.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrivo.user.lib.SelriVoConstant;

public class Buttons implements Parcelable {
    private String text;
    private SelriVoConstant.ActionType type;
    private Float buttonWeight;
    private String buttonWarningPopup;
    private String actionId;
    private String link;

    public String getActionId() {
        return actionId;
    }

    public String getButtonWarningPopup() {
        return buttonWarningPopup;
    }

    public Float getButtonWeight() {
        return buttonWeight;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    public SelriVoConstant.ActionType getType() {
        return type;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setButtonWarningPopup(String buttonWarningPopup) {
        this.buttonWarningPopup = buttonWarningPopup;
    }

    public void setButtonWeight(Float buttonWeight) {
        this.buttonWeight = buttonWeight;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(SelriVoConstant.ActionType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Buttons{" +
                "text='" + text + '\'' +
                ", type=" + type +
                ", buttonWeight=" + buttonWeight +
                ", buttonWarningPopup=" + buttonWarningPopup +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // -1 stands for a null type
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // writeValue tags the value with its type, so a null weight survives the round trip and
        // comes back as null rather than 0.
        dest.writeValue(this.buttonWeight);
        dest.writeString(this.actionId);
        dest.writeString(this.link);
        dest.writeString(this.buttonWarningPopup);
    }

    public Buttons() {
    }

    public Buttons(Parcel in) {
        this.text = in.readString();
        int tmpType = in.readInt();
        // The enum is stored as its ordinal, so writer and reader must see the same constant order
        // in ActionType. If ordinal 2 is written, values()[2] is read back, and reordering the
        // constants in between would map it to another action.
        this.type = tmpType == -1 ? null : SelriVoConstant.ActionType.values()[tmpType];
        // readValue returns Object, hence the cast; it yields null when null was written.
        this.buttonWeight = (Float) in.readValue(Float.class.getClassLoader());
        this.actionId = in.readString();
        this.link = in.readString();
        this.buttonWarningPopup = in.readString();
    }

    public static final Parcelable.Creator<Buttons> CREATOR = new Parcelable.Creator<Buttons>() {
        @Override
        public Buttons createFromParcel(Parcel source) {
            return new Buttons(source);
        }

        @Override
        public Buttons[] newArray(int size) {
            return new Buttons[size];
        }
    };
}
