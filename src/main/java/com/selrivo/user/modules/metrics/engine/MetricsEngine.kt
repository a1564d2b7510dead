/*
 * Sends metrics traffic over HTTP and reports the outcomes on an event bus. initializeSession and
 * collectEvents call the host endpoint with an apikey header and post success or failure events.
 * captureMetric and searchMetrics call a second endpoint, attach the auth status filter to their
 * callbacks and only log the outcome. onStart must run before the other calls: it fills eventBus
 * and filterFactory, and until then the null checks skip every post. Each request is enqueued
 * asynchronously, so results arrive through the callbacks rather than as return values.
 */
package com.selrivo.user.modules.metrics.engine

import com.google.gson.Gson
import com.selrivo.user.common.entity.BaseResponseModel
import com.selrivo.user.modules.metrics.entity.EventsMetricRequest
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.metrics.entity.MetricRequestForGlobalSearch
import com.selrivo.user.modules.metrics.entity.SessionInitializeRequest
import com.selrivo.user.modules.metrics.entity.SessionInitializeResponse
import com.selrivo.user.modules.metrics.events.engine.IMetricCollectEngineFailure
import com.selrivo.user.modules.metrics.events.engine.IMetricCollectEngineSuccess
import com.selrivo.user.modules.metrics.events.engine.IMetricInitializeFailureEvent
import com.selrivo.user.modules.metrics.events.engine.IMetricInitializeSuccessEvent
import com.selrivo.user.rest.BaseJsonHttpCallBack
import com.selrivo.user.rest.IFilterFactory
import com.selrivo.user.rest.ServiceGenerator
import com.selrivo.user.rest.filters.FilterFactory
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import org.json.JSONObject

class MetricsEngine : IMetricsEngine {

    /**
     * Set by onStart. While it is null, initializeSession and collectEvents still send their
     * requests but post no result events.
     */
    var eventBus: IEventbus? = null
    /**
     * Set by onStart. It supplies the auth status filter added to the captureMetric and
     * searchMetrics callbacks.
     */
    var filterFactory: IFilterFactory? = null
    /**
     * Enqueues the session request and turns its outcome into one event. An error or an empty-data
     * reply posts IMetricInitializeFailureEvent, and a success posts IMetricInitializeSuccessEvent
     * carrying the parsed SessionInitializeResponse.
     */
    override fun initializeSession(initializeMetricRequest: SessionInitializeRequest?) {
        Log.instance.log("Metrics Engine", "getMetricSessionData")
        // The API version comes from ServerAddresses and is passed to the interface method along
        // with the request body. Nothing is enqueued if the interface returns no call.
        val httpCall = ServiceGenerator.createServiceWithHeader(IMetricRestInterface::class.java, ServerAddresses.trillHostUrl, "apikey", "YOUR_METRICS_API_KEY").initializeSession(ServerAddresses.initializeSessionVersion, initializeMetricRequest)
        httpCall?.enqueue(object : BaseJsonHttpCallBack() {
            override fun onError(errorMessage: String?, jsonObject: JSONObject?) {
                Log.instance.log("Metrics Engine", "getMetricSessionData: onError ")
                if (eventBus != null)
                    eventBus!!.post(object : IMetricInitializeFailureEvent {})
            }

            override fun onEmptyData(jsonObject: JSONObject?, errorMessage: String) {
                Log.instance.log("Metrics Engine", "getMetricSessionData: onEmptyData ")
                if (eventBus != null)
                    eventBus!!.post(object : IMetricInitializeFailureEvent {})
            }

            override fun onSuccess(`object`: JSONObject?, len: Long) {
                Log.instance.log("Metrics Engine", "getMetricSessionData: onSuccess ")
                // The JSON body is turned back into text and parsed by Gson into the response
                // object that the success event hands to listeners.
                val response: SessionInitializeResponse = Gson().fromJson(`object`.toString(), SessionInitializeResponse::class.java)
                Log.instance.log("Metrics Engine", response.toString())
                if (eventBus != null) {
                    eventBus!!.post(object : IMetricInitializeSuccessEvent {
                        override fun getSessionInitializeResponse(): SessionInitializeResponse {
                            return response
                        }
                    })
                }
            }
        })
    }

    /**
     * The outcome is only logged, and no event is posted whether the call succeeds or fails.
     */
    override fun captureMetric(metricRequest: MetricRequest?) {
        Log.instance.log("Metrics Engine", "sendSpotLightMetricData")
        val httpCall = ServiceGenerator.createService(IMetricRestInterface::class.java, ServerAddresses.trillUrl).captureMetric(ServerAddresses.captureMetricVersion, metricRequest)

        val callback : BaseJsonHttpCallBack= object : BaseJsonHttpCallBack() {
            override fun onError(errorMessage: String, jsonObject: JSONObject?) {
                Log.instance.log("Metrics Engine", "sendSpotLightMetricData: onError ")
            }

            override fun onEmptyData(jsonObject: JSONObject?, errorMessage: String) {
                Log.instance.log("Metrics Engine", "sendSpotLightMetricData: onEmptyData ")
            }

            override fun onSuccess(`object`: JSONObject?, len: Long) {
                Log.instance.log("Metrics Engine", "sendSpotLightMetricData: onSuccess ")
            }
        }
        // The filter is attached before enqueue so it is in place when the reply is handled.
        callback.filters.add(filterFactory?.authStatusFilter)
        httpCall?.enqueue(callback)
    }

    /**
     * The id is echoed back in every success or failure event, so listeners can match each outcome
     * to the batch it came from.
     */
    override fun collectEvents(eventsMetricRequest: EventsMetricRequest, id:Long?) {
        Log.instance.log("Metrics Engine", "sendEventsMetricData")
        // cleared once a SESSION ping has been sent successfully
        var isSessionActivePing = true
        // The flag is local to this call, so it starts true for every request, and only this
        // request's own success can clear it.
        val httpCall = ServiceGenerator.createServiceWithHeader(IMetricRestInterface::class.java, ServerAddresses.trillHostUrl,"apikey","YOUR_METRICS_API_KEY").collectEvents(ServerAddresses.collectEventsVersion,eventsMetricRequest)
        Log.instance.log("Metrics Engine", eventsMetricRequest.toString())
        httpCall?.enqueue(object : BaseJsonHttpCallBack() {
            override fun onError(errorMessage: String?, jsonObject: JSONObject?) {
                Log.instance.log("Metrics Engine", "sendEventsMetricData: onError ")
                if (eventBus != null)
                    eventBus!!.post(object :IMetricCollectEngineFailure{
                        override fun getId(): Long? {
                            return id
                        }
                    })
            }

            override fun onEmptyData(jsonObject: JSONObject?, errorMessage: String) {
                Log.instance.log("Metrics Engine", "sendEventsMetricData: onEmptyData")
                if (eventBus != null)
                    eventBus!!.post(object :IMetricCollectEngineFailure{
                        override fun getId(): Long? {
                            return id
                        }
                    })
            }

            override fun onSuccess(`object`: JSONObject?, len: Long) {
                Log.instance.log("Metrics Engine", "sendEventsMetricData: onSuccess ")
                // For example, a request whose nameSpace is "SESSION" and that succeeds makes
                // updateMetricSession report false. Any other namespace, including null, leaves it
                // true.
                if(!eventsMetricRequest.nameSpace.isNullOrEmpty() && "SESSION" == eventsMetricRequest.nameSpace){
                    Log.instance.log("Metrics Engine", "Session Active Ping sent")
                    isSessionActivePing = false
                }
                // A null body becomes a null model here. That fails the es check below and is
                // reported as a failure.
                val baseResponseModel = Gson().fromJson(`object`?.toString(),BaseResponseModel::class.java)
                // Only an es equal to "0" counts as success. For example, es "1" or a missing es
                // posts IMetricCollectEngineFailure with the same id.
                if(baseResponseModel?.es == "0") {
                    if (eventBus != null)
                        eventBus!!.post(object :IMetricCollectEngineSuccess{
                            override fun getId(): Long? {
                                return id
                            }
                            override fun updateMetricSession(): Boolean {
                                return isSessionActivePing
                            }
                        })
                }else{
                    if (eventBus != null)
                        eventBus!!.post(object :IMetricCollectEngineFailure{
                            override fun getId(): Long? {
                                return id
                            }
                        })
                }
            }
        })
    }



    /**
     * Follows the same pattern as captureMetric. It uses the trillUrl service without the apikey
     * header, applies the auth status filter and only logs the outcome.
     */
    override fun searchMetrics(metricRequestForGlobalSearch: MetricRequestForGlobalSearch) {
        Log.instance.log("Metrics Engine", "sendMetricDataForGlobalSearch")
        val httpCall = ServiceGenerator.createService(IMetricRestInterface::class.java, ServerAddresses.trillUrl).searchMetrics(ServerAddresses.captureMetricVersion, metricRequestForGlobalSearch)

        val callback : BaseJsonHttpCallBack= object : BaseJsonHttpCallBack() {
            override fun onError(errorMessage: String, jsonObject: JSONObject?) {
                Log.instance.log("Metrics Engine", "sendMetricDataForGlobalSearch: onError ")
            }

            override fun onEmptyData(jsonObject: JSONObject?, errorMessage: String) {
                Log.instance.log("Metrics Engine", "sendMetricDataForGlobalSearch: onEmptyData ")
            }

            override fun onSuccess(`object`: JSONObject?, len: Long) {
                Log.instance.log("Metrics Engine", "sendMetricDataForGlobalSearch: onSuccess ")
            }
        }
        callback.filters.add(filterFactory?.authStatusFilter)
        httpCall?.enqueue(callback)
    }

    /**
     * Wires in the shared event bus and filter factory singletons. Call it before the other
     * methods so that results reach listeners and the filter is available.
     */
    override fun onStart() {
        Log.instance.log("Metrics Engine", "onStart")
        val businessExecutor = BusinessExecutor.instance
        eventBus = EventbusImpl.instance
        filterFactory = FilterFactory.instance
    }

    companion object
}
