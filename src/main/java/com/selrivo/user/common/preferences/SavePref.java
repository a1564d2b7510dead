/*
 * Writes user, session and plan values into the same private preferences file that ReadPref reads.
 * Many setters pass a key and value to AppHelpers helpers. The rest build an Editor and call
 * commit, which writes synchronously. Each plan setter stores four fields of a SocietyPlan under
 * keys of their own, and removes those keys when given null.
 */
package com.selrivo.user.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.apartment.entity.RecommendPopupData;
import com.selrivo.user.modules.flats.entity.SocietyPlan;
import com.selrivo.user.utilities.CommonUtility;

import app.text.AppHelpers;

import org.json.JSONArray;

import java.util.ArrayList;

public class SavePref {
    public SharedPreferences prefs;
    /** The same preferences file under the names other callers use. */
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public Context context;

    public SavePref() {
        context = AppController.getAppContext();
        prefs = context.getSharedPreferences("mgUserPrefs", Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPreferences = prefs;
    }

    public void setUserImage(String mUserImage) {
        AppHelpers.putStringPreference(prefs, "userimage", mUserImage);
    }

    /**
     * A null or empty list clears both the list and its expiry key. Otherwise the list is stored
     * as a JSON array, e.g. [a, b] becomes "["a","b"]", and the expiry key is left as it is.
     */
    public void setExclusionUrls(ArrayList<String> exclusionUrls) {
        SharedPreferences.Editor editor = prefs.edit();
        if (exclusionUrls != null && !exclusionUrls.isEmpty()) {
            editor.putString("EXCLUSION_URLS", new JSONArray(exclusionUrls).toString());
        } else {
            editor.remove("EXCLUSION_URLS");
            editor.remove("EXCLUSION_URLS_EXPIRY");
        }
        // commit blocks until the write finishes. The boolean it returns is not checked.
        editor.commit();
    }

    public void setLastTokenError(String lastTokenError) {
        AppHelpers.putStringPreference(prefs, "lastTokenError", lastTokenError);
    }

    public void setUserMobile(String mUserMobile) {
        AppHelpers.putStringPreference(prefs, "usermobile", mUserMobile);
    }

    public void setFlatId(String flatId) {
        AppHelpers.putStringPreference(prefs, "flatId", flatId);
    }

    /**
     * The value comes before the key, the reverse of most preference APIs. The plan setters below
     * pass their arguments in this order.
     */
    public void setStringValue(String _value,String key) {
        AppHelpers.putStringPreference(prefs, key, _value);
    }
    public void setValidId(String mValidId) {
        AppHelpers.putStringPreference(prefs, "valid_ID", mValidId);
    }

    public void setUserEmail(String mUserEmail) {
        AppHelpers.putStringPreference(prefs, "useremail", mUserEmail);
    }

    /**
     * loginStatus must be non-null, because it is unboxed to a primitive for putBoolean.
     */
    public void setLoginStatus(Boolean loginStatus) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Login_status", loginStatus);
        editor.commit();
    }

    /**
     * The stored value is whatever RecommendPopupData.toString produces. Null removes the key
     * instead of storing anything.
     */
    public void setRecommendPopupData(RecommendPopupData recommendPopupData) {
        SharedPreferences.Editor editor = prefs.edit();
        if (recommendPopupData == null)
            editor.remove("RECOMMEND_POPUP_DATA");
        else
            editor.putString("RECOMMEND_POPUP_DATA", recommendPopupData.toString());
        editor.commit();
    }

    public void setSplashTheme(int splashTheme) {
        AppHelpers.putIntPreference(prefs, "splashTheme", splashTheme);
    }

    public void setPreApproveOptionCount(int preApproveOptionCount) {
        AppHelpers.putIntPreference(prefs, "PreApprove_Option_Count", preApproveOptionCount);
    }

    public void setUserCountryCode(String mUserCountryCode) {
        AppHelpers.putStringPreference(prefs, "usercountrycode", mUserCountryCode);
    }

    public void setApiKey(String apiKey) {
        AppHelpers.putStringPreference(prefs, "api_key", apiKey);
    }

    public void setAttempts(int attempts) {
        AppHelpers.putIntPreference(prefs, "attempts", attempts);
    }

    public void setSignUpStatus(int signUpStatus) {
        AppHelpers.putIntPreference(prefs, "signUpStatus", signUpStatus);
    }

    /**
     * The name goes through CommonUtility.capitalize first, so later reads return the capitalized
     * form and not the raw input.
     */
    public void setUserName(String mUserName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userName", CommonUtility.capitalize(mUserName));
        editor.commit();
    }

    public void setTokenNotFound(int tokenNotFound) {
        AppHelpers.putIntPreference(prefs, "tokenNotFound", tokenNotFound);
    }

    public void setNewApartmentAdded(boolean isNewAdded){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IS_NEW_APARTMENT_ADDED", isNewAdded);
        editor.commit();
    }

    /**
     * A non-null plan writes four separate keys, one setStringValue call each. Null removes the
     * same four keys, with a separate editor and commit for each key, so there are four
     * synchronous writes.
     */
    public void setUserPlan(SocietyPlan userPlan) {
        if (userPlan != null) {
            setStringValue(userPlan.getName(), "planUserName");
            setStringValue(userPlan.getIcon(), "planUserIcon");
            setStringValue(userPlan.getRedirectionUrl(), "planUserRedirectionUrl");
            setStringValue(userPlan.getCode(), "userUserPlanCode");
        } else {
            // These key names must match the ones written above, or a cleared plan would leave
            // stale fields behind.
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("planUserName");
            editor.commit();
            editor = prefs.edit();
            editor.remove("planUserIcon");
            editor.commit();
            editor = prefs.edit();
            editor.remove("planUserRedirectionUrl");
            editor.commit();
            editor = prefs.edit();
            editor.remove("userUserPlanCode");
            editor.commit();
        }
    }
    /**
     * Same pattern as setUserPlan, but with the society keys. The two plans never share a key.
     */
    public void setSocietyPlan(SocietyPlan planSociety) {
        if (planSociety != null) {
            setStringValue(planSociety.getName(), "planSocietyName");
            setStringValue(planSociety.getIcon(), "planSocietyIcon");
            setStringValue(planSociety.getRedirectionUrl(), "planSocietyRedirectionUrl");
            setStringValue(planSociety.getCode(), "societyPlanCode");
        } else {
            // Removes the four society keys, each in its own commit.
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("planSocietyName");
            editor.commit();
            editor = prefs.edit();
            editor.remove("planSocietyIcon");
            editor.commit();
            editor = prefs.edit();
            editor.remove("planSocietyRedirectionUrl");
            editor.commit();
            editor = prefs.edit();
            editor.remove("societyPlanCode");
            editor.commit();

        }
    }
}
