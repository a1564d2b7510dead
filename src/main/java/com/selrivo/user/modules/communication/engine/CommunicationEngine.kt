/*
 * Fetches peer-to-peer configuration for a resident's flat and sends call log records to the
 * server as asynchronous POSTs through ICommunicationRestInterface, built fresh by
 * ServiceGenerator on each call. Results leave only through the event bus. A successful config
 * fetch posts IGetConfigEngineSuccessEvent with the parsed P2PConfigData, stamped with the
 * requested flat id. A failed call log posts ICallLogEngineFailure. onStart must run first,
 * because it assigns the lateinit event bus and filter factory that both request methods read.
 */
package com.selrivo.user.modules.communication.engine

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selrivo.user.app.pojo.AppConfig
import com.selrivo.user.modules.communication.entity.P2PConfigData
import com.selrivo.user.modules.communication.event.ICallLogEngineFailure
import com.selrivo.user.modules.communication.event.IGetConfigEngineSuccessEvent
import com.selrivo.user.rest.BaseJsonHttpCallBack
import com.selrivo.user.rest.HttpCall
import com.selrivo.user.rest.IFilterFactory
import com.selrivo.user.rest.ServiceGenerator
import com.selrivo.user.rest.filters.FilterFactory
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import org.json.JSONObject
import retrofit2.http.Body

class CommunicationEngine : ICommunicationEngine {

    lateinit var mEventBus: IEventbus

    /**
     * Both request methods read this before enqueueing, so calling either of them before onStart
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mFilterFactory: IFilterFactory

    override fun getP2PConfigFromRAP(userId: String, flatId: String, appConfig: AppConfig, lastExpiry: String?) {
        Log.Companion.d(TAG, "getP2PConfigFromRAP")
        val mICommunicationRestInterface: ICommunicationRestInterface = ServiceGenerator.createService(ICommunicationRestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val queryParams = JsonObject()
        queryParams.addProperty("userid", userId)
        queryParams.addProperty("flatid", flatId)
        queryParams.addProperty("deviceType", "android")
        val gcmToken = appConfig.gcmToken
        // Without a token nothing is sent and no event is posted, so listeners waiting for the
        // config event receive nothing.
        if (gcmToken != null) {
            queryParams.addProperty("deviceToken", gcmToken)
        } else {
            Log.Companion.d(TAG, "getP2PConfigFromRAP is returned as gcmToken is null")
            return
        }
        // The same gcmToken goes out as voipDeviceToken, and the check above means it is non-null
        // here.
        queryParams.addProperty("voipDeviceToken", appConfig.gcmToken)
        queryParams.addProperty("deviceId", appConfig.deviceId)
        // Added as a JSON number, for example 33, not as a string.
        queryParams.addProperty("deviceOsVersion", Build.VERSION.SDK_INT)
        // A null lastExpiry is added to queryParams as a JSON null member rather than left out.
        queryParams.addProperty("last_expiry", lastExpiry)

        // SOCIETY_API fills the {beta} path segment of the config endpoint.
        val call = mICommunicationRestInterface.postConfig(ServerAddresses.SOCIETY_API, queryParams)
        val httpCallBack= object : BaseJsonHttpCallBack() {
            // Server errors and failures are only logged, so callers hear about this request only
            // when it succeeds.
            override fun handleServerError(jsonResponse: JSONObject, message: String) {
                Log.Companion.d(TAG,"getP2PConfigFromRAP: onEmptyData ")
            }

            override fun handleFailure(message: String, responseJson: JSONObject?) {
                Log.Companion.d(TAG, "getP2PConfigFromRAP: onError $message")
            }

            override fun handleSuccess(result: JSONObject, duration: Long) {
                Log.Companion.d(TAG, "getP2PConfigFromRAP: onSuccess ")
                // Gson maps keys through @SerializedName, such as "flat_id" to flatId. The flatId
                // from the response is then replaced with the one that was requested.
                val config: P2PConfigData = Gson().fromJson(result.toString(), P2PConfigData::class.java)
                config.flatId=flatId
                mEventBus.post(object : IGetConfigEngineSuccessEvent{
                    override val data: P2PConfigData
                        get() =config
                })
            }

        }
        // The auth status filter is attached before enqueue, so it is already on the callback when
        // the response is handled.
        val f=mFilterFactory.authStatusFilter
        httpCallBack.filters.add(f)
        call.enqueue(httpCallBack)
    }

    /**
     * params is changed in place: the device fields below are written into the caller's map and
     * overwrite any keys with the same names.
     */
    override fun sendCallLogToRAP(@Body params: HashMap<String, Any?>, appConfig: AppConfig, isGuard:Boolean?) {
        Log.Companion.d(TAG, "sendCallLog")
        params["deviceId"] = appConfig.deviceId
        // Unlike in getP2PConfigFromRAP, there is no null check here, so both token entries may
        // hold null.
        params["deviceToken"] = appConfig.gcmToken
        params["voipDeviceToken"] = appConfig.gcmToken
        params["deviceOsVersion"] = Build.VERSION.SDK_INT
        params["deviceType"] = "android"

        val mICommunicationRestInterface = ServiceGenerator.createService(ICommunicationRestInterface::class.java, ServerAddresses.APP_BASE_URL)
        var call:HttpCall<JSONObject?>?=null
        // Only true selects the guard endpoint; false and null both go to postCall.
        if (isGuard == true){
            call=mICommunicationRestInterface.postGuardCall(ServerAddresses.SOCIETY_API, params)
        }
        else {
            call=mICommunicationRestInterface.postCall(ServerAddresses.SOCIETY_API, params)
        }
        val callBack = object : BaseJsonHttpCallBack() {
            override fun handleServerError(jsonResponse: JSONObject?, message: String) {
                Log.Companion.d(TAG, "sendCallLog: onEmptyData ")
            }

            override fun handleFailure(s: String?, responseJson: JSONObject?) {
                Log.Companion.d(TAG, "sendCallLog: onError $s")
                mEventBus.post(object : ICallLogEngineFailure {
                    // Reads params when a listener asks, not when the failure happened. A
                    // "callStatus" of "CALLING" gives true, and any other value or a missing key
                    // gives false.
                    override fun isCalling(): Boolean {
                        val callStatus = params["callStatus"]
                        return callStatus == "CALLING"
                    }

                    override val message: String?
                        get() = s
                })
            }

            override fun handleSuccess(result: JSONObject, duration: Long) {
                Log.Companion.d(TAG, "sendCallLog: onSuccess ")
            }
        }
        val f=mFilterFactory.authStatusFilter
        callBack.filters.add(f)
        call.enqueue(callBack)
    }

    /**
     * Must run before either request method, since it assigns the shared event bus and filter
     * factory singletons.
     */
    override fun onStart() {
        Log.Companion.d(TAG, "onStart")
        BusinessExecutor.getInstance()
        mEventBus = EventbusImpl.getInstance()
        mFilterFactory = FilterFactory.getInstance()
    }

    companion object {
        private const val TAG = "CommunicationEngine"
    }

}
