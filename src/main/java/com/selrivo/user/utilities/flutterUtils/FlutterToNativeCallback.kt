/*
 * Declares the native operations a Flutter screen can request, covering launch-pad actions, URL,
 * web view and deep-link opening, native screens, tracking, routing, user info, titles, chat
 * counts and event payloads. MethodChannelHelper.attach stores one implementation next to its
 * channel. Only refresh and onMethodChannelInitialized have empty default bodies, so an
 * implementer must provide every other method.
 */
package com.selrivo.user.utilities.flutterUtils

import com.google.gson.JsonElement
import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountEntity
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction

import org.json.JSONException
import org.json.JSONObject

interface FlutterToNativeCallback {
    fun onLaunchPadAction(action: LaunchPadAction, payload: JsonElement?, screenTitle: String?)
    fun refresh() {}
    fun setProgressVisible(visible: Boolean)
    fun openUrl(url: String)
    @Throws(JSONException::class)
    fun openWebView(urlPayload: String)
    fun openDeepLink(deeplinkUrl: String)
    /**
     * Only pet_id and source may be null, and every other argument must be a non-null string.
     */
    fun openNativeScreen(name: String, id: String, uid: String, rid: String, time: String, payload: String, deeplink: String, pet_id: String?,source: String?)
    fun trackEvent(category: String, action: String, dimensions: Map<String, Any>, values: Map<String, Any>)
    fun logEvent(action: String, values: Map<String, Any>)

    fun onHomePressed()
    fun getCurrentRoute(): String?
    fun navigateToRoute(routeName: String)
    @Throws(JSONException::class)
    fun getUserInfo(): String?
    fun setScreenTitle(screenTitle: String)
    fun updateChatCounts(payload: ChatAndMissedCallsCountEntity)
    @Throws(JSONException::class)
    fun sendEventPayload(payload: JSONObject)

    /** The Flutter side reports its method channel ready; a screen that waits for it overrides this. */
    fun onMethodChannelInitialized() {}
}
