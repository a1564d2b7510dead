/*
 * Holds one shared authentication flag that login and logout events flip, and shouldPropagate
 * returns it, so calls pass only between an onAuthenticated and the next onAuthenticationLost.
 */
package com.selrivo.user.rest.filters;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.logging.Log;

/**
 * Tracks authentication state and lets API calls propagate only while authenticated
 */
public class AuthStatusFilter extends BaseHttpFilter {
    public static AuthStatusFilter instance = new AuthStatusFilter();
    /**
     * Starts false, so nothing propagates before the first login event.
     */
    public boolean authenticated = false;

    @Override
    public void onAuthenticationLost() {
        Log.instance.debug("AuthStatusFilter", "onAuthenticationLost");
        authenticated = false;
    }

    @Override
    public void onAuthenticated(UserProfile userProfile) {
        Log.instance.debug("AuthStatusFilter", "onAuthenticated");
        authenticated = true;
    }

    @Override
    public boolean shouldPropagate() {
        return authenticated;
    }
}
