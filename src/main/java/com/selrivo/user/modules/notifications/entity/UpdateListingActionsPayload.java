/*
 * Describes one extra action attached to a notification and carries it between Android components
 * as a Parcelable. getAdditionalActions turns a quoted, escaped JSON array string into a list of
 * these objects, checking it with org.json before mapping it with Gson. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.utilities.logging.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UpdateListingActionsPayload implements Parcelable {
    public static final Creator<UpdateListingActionsPayload> CREATOR = new Creator<UpdateListingActionsPayload>() {
        @Override
        public UpdateListingActionsPayload createFromParcel(Parcel in) {
            return new UpdateListingActionsPayload(in);
        }

        @Override
        public UpdateListingActionsPayload[] newArray(int size) {
            return new UpdateListingActionsPayload[size];
        }
    };
    @SerializedName("display_text")
    @Expose
    private String display_text;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("action_key")
    @Expose
    private String action_key;

    public UpdateListingActionsPayload(String display_text, String value, String action_key) {
        this.display_text = display_text;
        this.value = value;
        this.action_key = action_key;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other swaps fields.
     */
    public UpdateListingActionsPayload(Parcel in) {
        display_text = in.readString();
        value = in.readString();
        action_key = in.readString();
    }

    /**
     * @param val quoted JSON array of actions
     * @return List of actions
     */
    public static ArrayList<com.selrivo.user.modules.notifications.entity.UpdateListingActionsPayload> getAdditionalActions(String val) {
        Log.instance.debug("UpdateListingActions", "getAdditionalActions: val: " + val);
        ArrayList<UpdateListingActionsPayload> payloads = new ArrayList<>();
        // Null or empty input skips parsing and returns the empty list.
        if (!TextUtils.isEmpty(val)) {
            // Drops the first and last characters, expected to be wrapping quotes, then turns each
            // escaped quote into a plain one. Example: the quoted text [{\"value\":\"1\"}] becomes
            // [{"value":"1"}]. The input must hold at least those two wrapping characters.
            val = val.substring(1, val.length() - 1);
            val = val.replace("\\\"", "\"");
            Type type = new TypeToken<List<UpdateListingActionsPayload>>() {
            }.getType();
            JSONArray jsonArray = null;
            // A parse failure is only logged, so the method returns the empty list created above
            // instead of throwing.
            try {
                jsonArray = new JSONArray(val);
            } catch (JSONException e) {
                Log.instance.error("UpdateListingActions", "getAdditionalActions: ", e);
            }
            if (jsonArray != null) {
                Gson gson = new Gson();
                // Gson maps each element of the checked array by SerializedName; for a List type
                // it builds an ArrayList, which is what lets the result be assigned here.
                payloads = gson.fromJson(jsonArray.toString(), type);
            }
        }

        return payloads;
    }

    public String getAction_key() {
        return action_key;
    }

    public String getDisplay_text() {
        return display_text;
    }

    public String getValue() {
        return value;
    }

    public void setAction_key(String action_key) {
        this.action_key = action_key;
    }

    public void setDisplay_text(String display_text) {
        this.display_text = display_text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(display_text);
        parcel.writeString(value);
        parcel.writeString(action_key);
    }
}
