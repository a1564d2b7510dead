/*
 * Wraps the private "p2p_calling" preferences file in one instance, created when the class loads,
 * with one editor shared by all callers.
 */
package com.selrivo.user.common.platform.p2pCalling.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrivo.user.app.AppController;

/**
 * The P2P calling settings: the config that CommunicationManager stores and the call service reads.
 */
public class SharedPreferenceManager {
    public static SharedPreferenceManager instance = new SharedPreferenceManager();

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor preferencesEditor;

    private SharedPreferenceManager() {
        // AppController.getContext() must already return a context when this class is first
        // loaded.
        preferences = AppController.getContext().getSharedPreferences("p2p_calling", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }

    public static SharedPreferenceManager getInstance() {
        return instance;
    }

    /**
     * The local user's full jid.
     */
    public String getUserJidFromPreference() {
        // Returns "" when no jid has been stored.
        return preferences.getString("sender_user_jid", "");
    }

    public String getXmppJid() {
        return getUserJidFromPreference();
    }
}
