/*
 * Builds a full JID by joining a user id, "@", and the domain stored under xmppDomain in shared
 * preferences.
 */
package com.selrivo.user.modules.communication.utils;

import com.selrivo.user.common.platform.p2pCalling.utils.SharedPreferenceManager;

public class Utils {

    public static String toFullJid(String userId) {
        // If no domain is stored, the result ends with "@".
        return new StringBuilder().append(userId).append("@").append(SharedPreferenceManager.instance.preferences.getString("xmppDomain", "")).toString();
    }
}
