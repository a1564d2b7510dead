package com.selrivo.user.rest.filters;

import com.selrivo.user.modules.userprofile.entity.UserProfile;

/**
 * Basic filter interface for filtering UI/API calls
 */
public interface IFilter {
    /**
     * Authentication state handler
     */
    void onAuthenticationLost();

    /**
     * Authentication state handler
     */
    void onAuthenticated(UserProfile userProfile);
}
