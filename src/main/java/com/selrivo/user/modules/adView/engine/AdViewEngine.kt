/*
 * Requests ad creative data from the server and reports the outcome on an event bus instead of
 * returning it. onStart must run first, because it sets the event bus and filter factory that
 * getUrl reads; until then, posts are skipped through the null-safe calls. getUrl enqueues a REST
 * call, and its callback turns empty data, errors and success into failure or success events. On
 * success, Gson parses the JSON into AdViewResponse, and the event exposes one URL chosen from the
 * links of the first creative's first media content.
 */
package com.selrivo.user.modules.adView.engine

import com.google.gson.Gson
import com.selrivo.user.modules.adView.entity.AdViewResponse
import com.selrivo.user.modules.adView.events.engine.IAdViewFailureEngineEvent
import com.selrivo.user.modules.adView.events.engine.IAdViewSuccessEngineEvent
import com.selrivo.user.rest.BaseJsonHttpCallBack
import com.selrivo.user.rest.IFilterFactory
import com.selrivo.user.rest.ServiceGenerator
import com.selrivo.user.rest.filters.FilterFactory
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import org.json.JSONException
import org.json.JSONObject

class AdViewEngine : IAdViewEngine {

    /**
     * Set by onStart; while it is null, the callbacks post nothing.
     */
    @JvmField
    var eventBus: IEventbus? = null
    @JvmField
    var filterFactory: IFilterFactory? = null

    override fun getUrl(
        creatives_id: String,
        source: String,
        userid: String
    ) {
        val requestInterface = ServiceGenerator.createService(IAdViewRestInterface::class.java, ServerAddresses.appBaseUrl)

        // The callback gets authStatusFilter added to its filters before enqueue, and the call is
        // asynchronous, so getUrl returns before any event is posted.
        requestInterface.getUrl(
            ServerAddresses.CMP_API,
            creatives_id,
            source,
            userid
        )
            .enqueue(object : BaseJsonHttpCallBack() {
                override fun onEmptyData(jsonResponse: JSONObject?, message: String) {
                    Log.instance.d("AdViewEngine", "getUrl: onEmptyData ")
                    // This fallback text is kept when the body is null, has no message key, or the
                    // key cannot be read as a string.
                    var errorMessage = "SelriVo servers are busy, please wait for a moment and try again."
                    if (jsonResponse != null) {
                        if (jsonResponse.has("message")) {
                            try {
                                errorMessage = jsonResponse.getString("message")
                            } catch (e: JSONException) {
                                Log.instance.e("AdViewEngine", e.message, e)
                            }

                        }
                    }
                    // Empty data is reported as a failure, not as a success with no URL.
                    eventBus?.post(object : IAdViewFailureEngineEvent {
                        override val message: String
                            get() = errorMessage
                    })
                }

                // The given message is passed through unchanged as the failure text.
                override fun onError(message: String, jsonResponse: JSONObject?) {
                    Log.instance.d("AdViewEngine", "getUrl: onError " + message)
                    // Captured under another name so the event's own property does not shadow it
                    val errorMessage = message
                    eventBus?.post(object : IAdViewFailureEngineEvent {
                        override val message: String
                            get() = errorMessage
                    })
                }

                override fun onSuccess(result: JSONObject, time: Long) {
                    val movieApi:AdViewResponse
                    // Gson leaves fields absent from the reply null despite the non-null Kotlin
                    // types, and the chain below tolerates them through safe calls.
                    movieApi = Gson().fromJson(result.toString(),AdViewResponse::class.java)
                    Log.instance.d("AdViewEngine", movieApi.toString())
                    eventBus?.post(object : IAdViewSuccessEngineEvent {
                        override val url: String?
                            get() {
                                // Only the first creative and its first media content are
                                // searched, and an empty or missing list at any step yields null.
                                val links = movieApi?.creatives?.getOrNull(0)?.mediaContent?.getOrNull(0)
                                    ?.typeContent?.linkTemplate?.links
                                if (links != null) {
                                    // With two or more links, the first whose deviceOs is "N"
                                    // wins; for example, [A→u1, N→u2] gives u2, and if none is "N"
                                    // the result is null.
                                    if(links.size>1){
                                        for (item in links){
                                            if(item.deviceOs =="N"){
                                                return item.url
                                            }
                                        }
                                    } else {
                                        // A single link is returned whatever its deviceOs, and an
                                        // empty list gives null.
                                        return links.firstOrNull()?.url
                                    }
                                }
                                return null
                            }
                    })
                }
            }.also { it.filters.add(filterFactory?.authStatusFilter) })
    }

    /**
     * Must run before getUrl so the bus and filter factory it reads are set.
     */
    override fun onStart() {
        Log.instance.d("AdViewEngine", "onStart")
        BusinessExecutor.instance
        eventBus = EventbusImpl.instance
        filterFactory = FilterFactory.instance
    }

    companion object
}
