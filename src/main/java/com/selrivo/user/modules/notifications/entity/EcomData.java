/*
 * Holds a JSON payload with a partner id, a message, an image and a list of EcomOptions, parsed by
 * Gson and carried between Android components as a Parcelable. getEcomDataFromBundle parses the
 * string. writeToParcel and the Parcel constructor move the three strings and then the options
 * list, relying on EcomOptions.CREATOR to rebuild each element.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcomData implements Parcelable {

    @SerializedName("partner_id")
    @Expose
    private String partner_id;

    @SerializedName("ecom_message")
    @Expose
    private String ecomMessage;

    @SerializedName("ecom_image")
    @Expose
    private String ecomImage;

    /**
     * Gson builds EcomOptions elements from the JSON array, and if the key is absent the list
     * stays null.
     */
    @SerializedName("ecom_options")
    @Expose
    private List<EcomOptions> ecomOptions;

    public EcomData() {
    }

    /**
     * Returns null for a null or empty string. Otherwise it returns whatever Gson parses, which is
     * null for the JSON literal null, and malformed text makes Gson throw.
     */
    public static EcomData getEcomDataFromBundle(String ecomOfferBundle) {
        EcomData ecomData = null;
        if (TextUtils.isEmpty(ecomOfferBundle))
            return ecomData;
        Gson gson = new Gson();
        ecomData = gson.fromJson(ecomOfferBundle, EcomData.class);
        return ecomData;
    }

    public String getEcomImage() {
        return ecomImage;
    }

    public String getEcomMessage() {
        return ecomMessage;
    }

    public List<EcomOptions> getEcomOptions() {
        return ecomOptions;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setEcomImage(String ecomImage) {
        this.ecomImage = ecomImage;
    }

    public void setEcomMessage(String ecomMessage) {
        this.ecomMessage = ecomMessage;
    }

    public void setEcomOptions(List<EcomOptions> ecomOptions) {
        this.ecomOptions = ecomOptions;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    @Override
    public String toString() {
        return "EcomData{" +
                "partner_id='" + partner_id + '\'' +
                "ecomMessage='" + ecomMessage + '\'' +
                ", ecomImage='" + ecomImage + '\'' +
                ", ecomOptions=" + ecomOptions +
                '}';
    }

    public static final Creator<EcomData> CREATOR = new Creator<EcomData>() {
        @Override
        public EcomData createFromParcel(Parcel source) {
            return new EcomData(source);
        }

        @Override
        public EcomData[] newArray(int size) {
            return new EcomData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partner_id);
        dest.writeString(ecomMessage);
        dest.writeString(ecomImage);
        // writeTypedList writes a length and then each option, and a null list is written as
        // length -1.
        dest.writeTypedList(ecomOptions);
    }

    public EcomData(Parcel in) {
        partner_id = in.readString();
        ecomMessage = in.readString();
        ecomImage = in.readString();
        // Must come last to match writeToParcel. A list written as null comes back as null, and an
        // empty list comes back as an empty ArrayList.
        ecomOptions = in.createTypedArrayList(EcomOptions.CREATOR);
    }
}
