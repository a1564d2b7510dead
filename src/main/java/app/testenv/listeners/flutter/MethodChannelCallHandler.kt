/*
 * Routes calls arriving from Flutter on a method channel to the callback held by
 * MethodChannelHelper, choosing the branch by method name. Most branches rebuild their arguments
 * by converting call.arguments to a string and parsing it as JSON, then pass plain values, maps or
 * Gson objects on to the callback. Replies are sent only by userInfoParams, getPageArguments and
 * addNewContact, and unknown names get notImplemented. A missing required key makes org.json throw
 * JSONException, which only the userInfoParams branch catches.
 */
package app.testenv.listeners.flutter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountEntity
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.utilities.flutterUtils.MethodChannelHelper
import com.selrivo.user.utilities.logging.Log
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONException
import org.json.JSONObject

class MethodChannelCallHandler(private val channelHelper: MethodChannelHelper) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "showBottomNav") {
            val show = call.argument<Boolean>("show")
            // A missing "show" argument leaves the progress visibility unchanged.
            if (show != null) {
                channelHelper.callback.setProgressVisible(show)
            }
        } else if (call.method == "userInfoParams") {
            val userDetails = channelHelper.callback.getCurrentRoute()
            // A null currentRoute replies with null.
            if (userDetails != null) {
                try {
                    result.success(userDetails)
                } catch (e: JSONException) {
                    Log.error("MethodChannelHelper", e.message)
                }
            } else {
                result.success(null)
            }
        } else if (call.method == "sendAnalyticsEvent") {
            // This parse works only when the arguments' string form is JSON text. Both "action"
            // and "namespace" are required, because getString throws when either is absent.
            val jsonObject = JSONObject(call.arguments.toString())
            val eventName = jsonObject.getString("action")
            val screenName = jsonObject.getString("namespace")
            // isNull is true for both an absent key and a JSON null, so either case yields an
            // empty map for the callback rather than a null one.
            val map: JSONObject? = if (jsonObject.isNull("map")) {
                null
            } else jsonObject.getJSONObject("map")
            val commonDimensions: JSONObject? = if (jsonObject.isNull("commonDimensions")) {
                null
            } else jsonObject.getJSONObject("commonDimensions")
            val eventData = HashMap<String, Any>()
            val commonData = HashMap<String, Any>()
            if (map != null) {
                // Only top-level keys are copied. For {"a":1,"b":{"c":2}}, eventData gets a→1 and
                // b→a JSONObject holding c, because nested values are not flattened.
                val keys: Iterator<String> = map.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = map.get(key)
                    eventData[key] = value
                }
            }
            if (commonDimensions != null) {
                val keys: Iterator<String> = commonDimensions.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = commonDimensions.get(key)
                    commonData[key] = value
                }
            }
            channelHelper.callback.trackEvent(
                screenName,
                eventName,
                eventData,
                commonData
            )
        } else if (call.method == "sendAdAnalyticsEvent") {
            val jsonObject = JSONObject(call.arguments.toString())
            // The first seven fields are required. timeSpent and errorMessage use optString, so
            // their absence does not throw.
            val screenName = jsonObject.getString("namespace")
            val eventStatus = jsonObject.getString("status")
            val position = jsonObject.getString("position")
            val campaignId = jsonObject.getString("campaign_id")
            val referenceScreen = jsonObject.getString("reference_screen")
            val sourcePage = jsonObject.getString("source_page")
            val advertlink = jsonObject.getString("advertlink")
            val timeSpent = jsonObject.optString("timeSpent")
            val errorMessage = jsonObject.optString("errorMessage")
            channelHelper.callback.openNativeScreen(
                screenName,
                eventStatus,
                position,
                campaignId,
                referenceScreen,
                sourcePage,
                advertlink,
                timeSpent,
                errorMessage
            )
        } else if (call.method == "sendMetricsToNativeAdSDK") {
            val jsonObject = JSONObject(call.arguments.toString())
            // The "campaignId" value becomes the event type passed to logEvent, and its metrics
            // are copied one level deep, as in the analytics branch.
            val eventType = jsonObject.getString("campaignId")
            val metricData: JSONObject? = if (jsonObject.isNull("metricData")) {
                null
            } else jsonObject.getJSONObject("metricData")
            val metricDataMap = HashMap<String, Any>()
            if (metricData != null) {
                val keys: Iterator<String> = metricData.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = metricData.get(key)
                    metricDataMap[key] = value
                }
            }
            channelHelper.callback.logEvent(eventType, metricDataMap)
        } else if (call.method == "handleUserAction") {
            val jsonObject = JSONObject(call.arguments.toString())
            Log.debug("MethodChannelHelper", "handleUserAction jsonObject: $jsonObject")
            // "action" must be a JSON object. It is serialised back to text so that Gson can map
            // it onto LaunchPadAction.
            val actionJson = jsonObject.getJSONObject("action").toString()
            var dataPayloadObj: JSONObject?
            var dataPayloadString: Any? = null
            // data_payload may arrive as a nested object or as a string such as {\"id\":5}. The
            // step below turns that string into {"id":5} before parsing it.
            if (jsonObject.has("data_payload") && !jsonObject.isNull("data_payload")) {
                dataPayloadString = jsonObject["data_payload"]
            }
            // A non-object payload is unescaped and parsed into a JSONObject
            dataPayloadObj =
                if (dataPayloadString is JSONObject) {
                    dataPayloadString
                } else if (dataPayloadString != null) JSONObject(
                    dataPayloadString.toString().replace(
                        "\\\"",
                        "\""
                    )
                ) else null
            Log.debug(
                "MethodChannelHelper",
                "handleUserAction data_payload: $dataPayloadObj"
            )
            val userActionResponse =
                Gson().fromJson(actionJson, LaunchPadAction::class.java)
            // The payload goes back to text and into a Gson JsonElement tree. Without a payload
            // the element stays null, and onLaunchPadAction receives null.
            val element =
                if (dataPayloadObj != null) {
                    Gson().fromJson(
                        dataPayloadObj.toString(),
                        JsonElement::class.java
                    )
                } else null
            Log.debug("MethodChannelHelper", "handleUserAction element: $element")
            // "source" is required. Its getString runs last, so all the parsing and logging above
            // already happens even when it is missing.
            channelHelper.callback.onLaunchPadAction(
                userActionResponse,
                element,
                jsonObject.getString("source")
            )

        } else if (call.method == "handleFlutterUiAction") {
            val jsonObject = JSONObject(call.arguments.toString())
            channelHelper.callback.sendEventPayload(jsonObject)
        } else if (call.method == "currentPageVisible") {
            channelHelper.callback.openDeepLink(call.arguments.toString())
        } else if (call.method == "onUnauthorized") {
            channelHelper.callback.navigateToRoute(call.arguments.toString())
        } else if (call.method == "handlePostCreation") {
            channelHelper.callback.openUrl(call.arguments.toString())
        } else if (call.method == "getPageArguments") {
            // The reply value is whatever getUserInfo returns, passed unchanged to Flutter.
            result.success(channelHelper.callback.getUserInfo())
        } else if (call.method == "addNewContact") {
            val url = call.arguments.toString()
            channelHelper.callback.openWebView(url)
            // The Flutter caller receives its reply only after openWebView has returned.
            result.success(Unit)
        } else if (call.method == "updateCommunicationsCount") {
            val gson = Gson()
            // Gson maps the argument text onto ChatAndMissedCallsCountEntity. Text that is not
            // valid JSON makes Gson throw, and the handler does not catch it.
            val chatAndMissedCallsCountEntity = gson.fromJson(
                call.arguments.toString(),
                ChatAndMissedCallsCountEntity::class.java
            )
            channelHelper.callback.updateChatCounts(chatAndMissedCallsCountEntity)
        } else if (call.method == "methodChannelInitialized") {
            channelHelper.callback.onMethodChannelInitialized()
        } else if (call.method == "initialScreenRendered") {
            channelHelper.callback.onHomePressed()
        } else if (call.method == "refreshHomesP2PWebView") {
            channelHelper.callback.setScreenTitle(call.arguments.toString())
        } else {
            // Any name not matched above falls through to here, so Flutter sees a not-implemented
            // error instead of waiting for a reply.
            result.notImplemented()
        }
    }

}
