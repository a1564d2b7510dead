/*
 * Implements FlutterToNativeCallback with every method empty. Each void call does nothing, and
 * getUserInfo and getCurrentRoute return null. No state is kept, and the controller passed to the
 * constructor is discarded.
 */
package com.selrivo.user.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountEntity;
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction;
import com.selrivo.user.utilities.flutterUtils.FlutterToNativeCallback;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class AppControllerCallback implements FlutterToNativeCallback {
    /**
     * The controller argument is not stored, so no method can reach application state through this
     * object.
     */
    public AppControllerCallback(AppController controller) {}

    @Override
    public void openNativeScreen(@NonNull String actionID, @NonNull String id, @NonNull String title,
                                 @NonNull String messageID, @NonNull String type, @NonNull String actionIntent,
                                 @NonNull String picURL, String showOverlay, String notificationType) {

    }

    @Override
    public void logEvent(@NonNull @NotNull String event, @NonNull @NotNull Map<String, ? extends Object> params) {

    }

    @Override
    public void trackEvent(@NonNull String name, @NonNull String category, @NonNull Map<String, ? extends Object> params, @NonNull Map<String, ? extends Object> extraParams) {

    }

    @Override
    public void refresh() {

    }

    public void closeScreen() {

    }

    @Override
    public void onHomePressed() {

    }

    @Override
    public void setScreenTitle(String title) {

    }

    /**
     * Always null, so a Flutter caller gets no user info from this callback.
     */
    @Override
    public @Nullable String getUserInfo() {
        return null;
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void onLaunchPadAction(@NonNull LaunchPadAction flutter, @Nullable JsonElement nativeParams, @Nullable String title) {

    }

    /**
     * Always null; no route is tracked here.
     */
    @Nullable
    @Override
    public String getCurrentRoute() {
        return null;
    }

    @Override
    public void openDeepLink(@NonNull String deepLink) {

    }

    @Override
    public void openWebView(@NonNull String url) {

    }

    @Override
    public void openUrl(@NonNull String url) {

    }

    @Override
    public void sendEventPayload(@NonNull JSONObject payload) {

    }

    @Override
    public void updateChatCounts(@NonNull @NotNull ChatAndMissedCallsCountEntity chatAndMissedCallsCountEntity) {

    }

    @Override
    public void navigateToRoute(@NonNull String routeName) {

    }
}
