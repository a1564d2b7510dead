/*
 * Defines the callbacks a business manager receives: initialization, user profile load and update,
 * applying app configuration, and start.
 */
package com.selrivo.user.common.interfaces.business;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

/**
 * Common lifecycle contract for business managers.
 * */
public interface IManager {

    void initialize();

    void onUserProfileLoaded(UserProfile userProfile);

    void onUserProfileUpdated(UserProfile userProfile);

    void applyConfig(AppConfig appConfig);

    void onStart();
}
