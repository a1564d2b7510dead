/*
 * Holds the data for one image slide: title, description, image resource id, button action,
 * carousel type and button label. It can be passed through an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the six values in the same order, and CREATOR relies on that
 * order when rebuilding slides. The no-argument constructor plus the setters is the other way to
 * build one.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrivo.user.lib.SelriVoConstant;

public class ImageSlide implements Parcelable {

    private String title;
    private String description;
    /**
     * This is a plain int rather than a loaded image, and it stays 0 if never set.
     */
    private int imageResourceId;
    private SelriVoConstant.ButtonActionEduCard buttonAction;
    private SelriVoConstant.CarouselType carouselType;
    private String actionButtonText;

    // Getter and Setter methods
    public String getActionButtonText() {
        return actionButtonText;
    }

    public SelriVoConstant.ButtonActionEduCard getButtonAction() {
        return buttonAction;
    }

    public SelriVoConstant.CarouselType getCarouselType() {
        return carouselType;
    }

    public String getDescription() {
        return description;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    public void setButtonAction(SelriVoConstant.ButtonActionEduCard buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setCarouselType(SelriVoConstant.CarouselType carouselType) {
        this.carouselType = carouselType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Parcelable implementation; enums are stored by ordinal, -1 for null
    public ImageSlide(Parcel in) {
        // The read order must match writeToParcel exactly (two strings, three ints, then a
        // string); reading in any other order would shift every later value.
        title = in.readString();
        description = in.readString();
        imageResourceId = in.readInt();
        int buttonActionOrdinal = in.readInt();
        // values() turns the ordinal back into a constant. For example, a written 1 yields the
        // second constant and -1 yields null, so the enum declaration order must be the same
        // wherever the slide is written and read.
        buttonAction = buttonActionOrdinal == -1 ? null : SelriVoConstant.ButtonActionEduCard.values()[buttonActionOrdinal];
        int carouselTypeOrdinal = in.readInt();
        carouselType = carouselTypeOrdinal == -1 ? null : SelriVoConstant.CarouselType.values()[carouselTypeOrdinal];
        actionButtonText = in.readString();
    }

    /**
     * Android uses this creator to rebuild slides from a parcel, either one at a time or as an
     * array.
     */
    public static final Creator<ImageSlide> CREATOR = new Creator<ImageSlide>() {
        @Override
        public ImageSlide createFromParcel(Parcel in) {
            return new ImageSlide(in);
        }

        @Override
        public ImageSlide[] newArray(int size) {
            return new ImageSlide[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(imageResourceId);
        // Writes the ordinal, or -1 when the action is null, because writeInt cannot carry a null.
        dest.writeInt(buttonAction == null ? -1 : buttonAction.ordinal());
        dest.writeInt(carouselType == null ? -1 : carouselType.ordinal());
        dest.writeString(actionButtonText);
    }

    /**
     * Leaves every field null or 0 until the setters fill it.
     */
    public ImageSlide() {
    }
}
