/*
 * Carries a security guard response read from JSON by Gson and passes it between Android
 * components as a Parcelable. ratings is kept as a raw JsonElement of any JSON shape. The parcel
 * carries it as JSON text, and the Parcel constructor parses that text back with a new Gson. Both
 * sides handle status, timestamp and ratings in that order.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityGuardResponse implements Parcelable {
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    /**
     * A JsonElement holds an object, an array, a primitive or a JSON null without needing a fixed
     * class.
     */
    @Expose
    @SerializedName("ratings")
    private JsonElement ratings;

    public SecurityGuardResponse() {
    }

    public JsonElement getRatings() {
        return ratings;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SecurityGuardResponse{" +
                "status='" + status + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", ratings='" + ratings + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.timestamp);
        // always write the slot so the reader stays aligned
        dest.writeString(ratings != null ? ratings.toString() : null);
    }

    public SecurityGuardResponse(Parcel in) {
        this.status = in.readString();
        this.timestamp = in.readString();
        // A null read becomes JsonNull, so ratings is never null after unparcelling.
        String ratingsJson = in.readString();
        // For example, ratings written as the text [4,5] is parsed back into a JsonArray holding 4
        // and 5.
        this.ratings = ratingsJson != null ? new Gson().fromJson(ratingsJson, JsonElement.class) : JsonNull.INSTANCE;
    }

    public static final Creator<SecurityGuardResponse> CREATOR = new Creator<SecurityGuardResponse>() {
        @Override
        public SecurityGuardResponse createFromParcel(Parcel source) {
            return new SecurityGuardResponse(source);
        }

        @Override
        public SecurityGuardResponse[] newArray(int size) {
            return new SecurityGuardResponse[size];
        }
    };
}
