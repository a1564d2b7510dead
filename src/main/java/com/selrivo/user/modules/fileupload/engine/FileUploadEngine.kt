/*
 * Requests presigned upload URLs from the file API and reports the outcome on the event bus.
 * onStart must run first, because it sets the lateinit event bus and filter factory. Calling
 * fetchPresignedUrl before that throws UninitializedPropertyAccessException. Every result is
 * posted as an event that carries the same list of FileUploadModel objects the caller passed in,
 * whether the request succeeded, failed or hit a server error. Success events also carry the
 * parsed response, and failure events carry a message.
 */
package com.selrivo.user.modules.fileupload.engine

import com.google.gson.Gson
import com.selrivo.user.common.platform.DeviceUuidHandler
import com.selrivo.user.modules.fileupload.event.engine.IPresignedUrlFetchFailureEngineEvent
import com.selrivo.user.modules.fileupload.event.engine.IPresignedUrlFetchSuccessEngineEvent
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.modules.fileupload.model.PresignedUrlFetchRequestModel
import com.selrivo.user.modules.fileupload.model.PresignedUrlResponseModel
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

class FileUploadEngine : IFileUploadEngine {

    /**
     * Assigned only in onStart. Every callback in fetchPresignedUrl posts through it.
     */
    lateinit var mEventBus: IEventbus
    lateinit var mFilterFactory: IFilterFactory
    override fun onStart() {
        Log.d(TAG, "onStart")
        BusinessExecutor.getInstance()
        mEventBus = EventbusImpl.getInstance()
        mFilterFactory = FilterFactory.getInstance()
        DeviceUuidHandler.instance.deviceUuid
    }

    override fun fetchPresignedUrl(requestModel: PresignedUrlFetchRequestModel, fileUploadModels: MutableList<FileUploadModel>) {
        val tag = TAG
        // The anonymous event objects capture this list by reference, so any change the caller
        // makes to it later shows up in the posted events.
        val uploadModels = fileUploadModels
        Log.d(tag, "fetchPresignedUrl $requestModel")
        var url = ServerAddresses.appBaseUrl
        // The service is built against the app base URL, and the file API address is then passed
        // separately to the call.
        val furi = ServiceGenerator.createService(
            FileUploadRestInterface::class.java,
            url
        )
        url = ServerAddresses.FILE_API
        val call = furi.fetchPresignedUrl(url, requestModel)
        val callback: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            public override fun handleSuccess(output: JSONObject, apiTtl: Long) {
                val tag: String = TAG
                Log.d(
                    tag,
                    "fetchPresignedUrl: onSuccess"
                )
                // Gson fills fields by name, so a key missing from the JSON leaves that field at
                // its default or null.
                val presignedUrlResponseModel = Gson().fromJson(output.toString(), PresignedUrlResponseModel::class.java)
                mEventBus!!.post(object :IPresignedUrlFetchSuccessEngineEvent{
                    // The getters return the captured values each time they are read.
                    override val fileUploadModels: MutableList<FileUploadModel>
                        get() = uploadModels

                    override val presignedUrlResponse: PresignedUrlResponseModel
                        get() = presignedUrlResponseModel


                })


            }

            public override fun handleFailure(error: String, error_type: JSONObject?) {
                val tag: String = TAG
                Log.d(
                    tag,
                    "fetchPresignedUrl: onError $error"
                )

                // The error text is forwarded to listeners unchanged.
                mEventBus!!.post(object :IPresignedUrlFetchFailureEngineEvent{
                    override val fileUploadModels: MutableList<FileUploadModel>
                        get() = uploadModels

                    override val message: String
                        get() = error

                })



            }

            public override fun handleServerError(
                errorType: JSONObject?,
                t: String
            ) {
                val tag: String = TAG
                Log.d(
                    tag,
                    "fetchPresignedUrl: onEmptyData "
                )
                // The default text is kept when errorType is null, has no "message" key, or
                // getString throws. For example, {"message":"Quota exceeded"} yields "Quota
                // exceeded", while {"code":5} yields the default.
                var message = "SelriVo servers are busy, please wait for a moment and try again."
                if (errorType != null && errorType.has("message")) {
                    message = try {
                        errorType.getString("message")
                    } catch (e: JSONException) {
                        val tag: String = TAG
                        Log.e(
                            tag,
                            e.message,
                            e
                        )
                        "SelriVo servers are busy, please wait for a moment and try again."
                    }
                }
                // Copying into a val fixes the message that the posted event will return.
                val finalMessage = message
                mEventBus!!.post(object :IPresignedUrlFetchFailureEngineEvent{
                    override val fileUploadModels: MutableList<FileUploadModel>
                        get() = uploadModels

                    override val message: String
                        get() = finalMessage

                })

            }
        }
        // The auth status filter is added before enqueue, so it is in place when the response
        // arrives.
        val filter = mFilterFactory!!.getAuthStatusFilter()
        callback.filters.add(filter)
        // If call is null, nothing is enqueued and no event is posted, so listeners get no result
        // at all.
        call?.enqueue(callback)
    }


    companion object {
        private const val TAG = "FileUploadEngine"
    }

}
