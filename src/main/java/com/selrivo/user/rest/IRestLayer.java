package com.selrivo.user.rest;

import com.selrivo.user.modules.userprofile.entity.UserProfile;

/** The REST layer as the app's start and its managers see it. */
public interface IRestLayer {
    void initialize();

    void onLogin(UserProfile userProfile);

    void onProfileUpdated(UserProfile userProfile);
}
