package com.selrivo.user.rest;

import com.selrivo.user.modules.userprofile.entity.UserProfile;

/** Tells the request filters when the user signs in or out. */
public interface IRestFilterController {
    void onStart();

    void onLogin(UserProfile userProfile);

    void onLogout();
}
