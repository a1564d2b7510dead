package com.selrivo.user.rest;

import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.rest.filters.RestFilterController;
import com.selrivo.user.utilities.logging.Log;

/**
 * The app's REST layer: it starts the request filters, tells them when the user signs in, and
 * gives every request the signed-in user's key.
 */
public class RestController implements IRestLayer {
    public static final RestController instance = new RestController();

    public final IRestFilterController filterController = RestFilterController.instance;

    public void startFilterController() {
        filterController.onStart();
    }

    @Override
    public void initialize() {
        Log.instance.debug("RestController", "initialize");
        ServiceGenerator.accessKey = null;
    }

    @Override
    public void onLogin(UserProfile userProfile) {
        ServiceGenerator.accessKey = userProfile == null ? null : userProfile.getApiKey();
        filterController.onLogin(userProfile);
    }

    @Override
    public void onProfileUpdated(UserProfile userProfile) {
        ServiceGenerator.accessKey = userProfile == null ? null : userProfile.getApiKey();
    }
}
