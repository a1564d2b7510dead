/*
 * Reads values from the app's private preferences file, the same file SavePref writes. Each getter
 * catches ClassCastException, which SharedPreferences throws when a key holds a value of another
 * type, and returns a fallback instead. getNotificationChannelCounter is the only getter that also
 * writes, storing a value the first time it is read.
 */
package com.selrivo.user.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

public class ReadPref {
    /**
     * preferences and sharedPreferences point at this same object, so a read through any of the
     * three names gives the same result.
     */
    public final SharedPreferences prefs;
    /** The same preferences under the name other callers use. */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public Context context;

    public ReadPref(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("mgUserPrefs", Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPreferences = prefs;
    }

    /**
     * Uses the application context from AppController, so that context must already be set when
     * this constructor runs.
     */
    public ReadPref() {
        this(AppController.getAppContext());
    }

    /**
     * Gives "" when no socket id is stored, but null when the key holds a non-string value.
     */
    public String getLastUsedSocketId() {
        try {
            return prefs.getString("LAST_USED_SOCKET_ID", "");
        } catch (ClassCastException exception) {
            return null;
        }
    }

    /**
     * Decodes the JSON array that SavePref.setExclusionUrls stores. A missing key or a value of
     * the wrong type gives an empty list, and malformed JSON is logged and also gives an empty
     * list.
     */
    public ArrayList<String> getExclusionUrls() {
        String exclusionUrls = null;
        try {
            exclusionUrls = prefs.getString("EXCLUSION_URLS", null);
        } catch (ClassCastException exception) {
        }
        ArrayList<String> exclusionUrlsList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            if (exclusionUrls != null)
                exclusionUrlsList = gson.fromJson(exclusionUrls, new TypeToken<List<String>>() {
                }.getType());
        } catch (Exception e) {
            Log.instance.error("ReadPref", e.getMessage());
            // The assignment from fromJson did not complete, so this is still the empty list
            // created above.
            return exclusionUrlsList;
        }
        return exclusionUrlsList;
    }

    public String getBaseUrl() {
        try {
            return prefs.getString("baseUrl", "https://api.app.example/");
        } catch (ClassCastException exception) {
            return "";
        }
    }

    public String getEnv() {
        try {
            return prefs.getString("env", "");
        } catch (ClassCastException exception) {
            return "";
        }
    }

    /**
     * Unlike the other getters, a type mismatch here is reported through
     * CommonUtility.reportException before 0 is returned.
     */
    public int getTokenNotFound() {
        try {
            return prefs.getInt("tokenNotFound", 0);
        } catch (ClassCastException exception) {
            CommonUtility.reportException("tokenNotFound", exception);
            return 0;
        }
    }

    /**
     * Creates a random value the first time it is read and stores it with commit, so later calls
     * return the same number. For example, Math.random() = 0.123456 gives 12345.
     */
    public int getNotificationChannelCounter() {
        try {
            int notificationChannelCounter = prefs.getInt("notificationChannelCounter", 0);
            // The stored default of 0 means "not set yet", so a generated 0 is not kept: the next
            // call draws a new value.
            if (notificationChannelCounter == 0) {
                notificationChannelCounter = (int) (Math.random() * 100000.0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("notificationChannelCounter", notificationChannelCounter);
                editor.commit();
            }
            return notificationChannelCounter;
        } catch (ClassCastException exception) {
            return 0;
        }
    }
}
