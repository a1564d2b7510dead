/*
 * Wraps one MethodChannel on an engine's binary messenger under a fixed channel name. attach must
 * run before any send method, because methodChannel and callback are lateinit and reading them
 * earlier throws UninitializedPropertyAccessException. Incoming calls go to a
 * MethodChannelCallHandler built with this helper. Each outgoing method invokes a named Dart
 * method with a single string argument, which is JSON text for UI events and navigation.
 */
package com.selrivo.user.utilities.flutterUtils

import app.testenv.listeners.flutter.MethodChannelCallHandler

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

class MethodChannelHelper {
    lateinit var methodChannel: MethodChannel
    lateinit var callback: FlutterToNativeCallback
    /**
     * A second attach replaces the channel, the callback and the handler with ones for the new
     * engine.
     */
    fun attach(flutterEngine: FlutterEngine, callback: FlutterToNativeCallback) {
        this.methodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.selrivo.user.modules.flutter/channels")
        this.callback = callback
        this.methodChannel.setMethodCallHandler(MethodChannelCallHandler(this))
    }

    fun sendUiEvent(eventName: String?) {
        val eventNamejson = JSONObject()
        // With a null eventName, JSONObject.put removes the key, so Flutter receives "{}".
        eventNamejson.put("event_name", eventName)
        methodChannel.invokeMethod("handleUiEvent", eventNamejson.toString())
    }

    fun sendNotificationSettingsIssue(notificationSettings : String){
        methodChannel.invokeMethod("notificationSettingsIssue", notificationSettings)
    }

    fun sendScreenVisibility(visibility: String) {
        methodChannel.invokeMethod("screenVisibility", visibility)
    }

    fun sendUserInfoParams(params: String?) {
        methodChannel.invokeMethod("updateUserInfoParams", params)
    }

    fun navigateFlutter(
        navigation: String?, contentId: String? = null, contentType: String? = null, rid: String? = null,
        uid: String? = null, shareInviteJson: String? = null, gatheringId: String? = null, tabIndex: Int? = null, petId: String? = null, source: String? = null) {
        // putOpt skips null values, so unused optional arguments are left out. For example
        // navigateFlutter("add_pet", petId = "7") sends {"route":"add_pet","petId":"7"}.
        // shareInviteJson is sent under "payload" and tabIndex under "tab".
        val route_json = JSONObject()
        route_json.putOpt("route", navigation)
        route_json.putOpt("content_id", contentId)
        route_json.putOpt("content_type", contentType)
        route_json.putOpt("rid", rid)
        route_json.putOpt("uid", uid)
        route_json.putOpt("payload", shareInviteJson)
        route_json.putOpt("tab", tabIndex)
        route_json.putOpt("gatheringId", gatheringId)
        route_json.putOpt("petId", petId)
        route_json.putOpt("source", source)
        methodChannel.invokeMethod(
            "handleFlutterNavigation",
            route_json.toString()
        )
    }
}
