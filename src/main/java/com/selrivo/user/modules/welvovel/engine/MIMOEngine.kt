/*
 * Runs the move-in and move-out requests against a single endpoint path and reports every outcome
 * by posting an event on the shared event bus, never by returning a value. Each request method
 * builds a fresh REST service. It then assembles either a Gson JsonObject body or plain call
 * arguments, attaches a BaseJsonHttpCallBack carrying the auth-status filter, and enqueues the
 * call. The callback's onSuccess, onEmptyData and onError branches each map to a success or
 * failure event, and a failure carries either the server's error text or the fixed default
 * message. onStart must run before any request method, because every callback reads the two
 * lateinit fields it sets. sectionSubmit and sectionDelete call getMoveInApplicationData again
 * when the server answers with es "2", so that outcome arrives as an application-fetch event that
 * still carries the original section request.
 */
package com.selrivo.user.modules.welvovel.engine

import app.welvovel.events.ConfigFetchFailureEvent
import app.welvovel.events.InitialSubmitNoMoveInIdEvent
import app.welvovel.events.InitialSubmitEmptyDataEvent
import app.welvovel.events.InitialSubmitFailureEvent
import app.welvovel.events.InitialSubmitSuccessEvent
import app.welvovel.events.MoveInConfigEmptyDataEvent
import app.welvovel.events.MoveInConfigParseFailureEvent
import app.welvovel.events.MoveInConfigFetchSuccessEvent
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selrivo.user.common.platform.DeviceUuidHandler
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.entity.request.PaymentRequest
import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.entity.response.Bank
import com.selrivo.user.modules.welvovel.entity.response.BankListResponse
import com.selrivo.user.modules.welvovel.entity.response.ChecklistItem
import com.selrivo.user.modules.welvovel.entity.response.HouseHoldEntity
import com.selrivo.user.modules.welvovel.entity.response.MoveInDetails
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.entity.response.SectionSubmitResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveIn
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.events.engine.IBankListFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IBankListSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IDeleteMoveInOutFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IDeleteMoveInOutSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IFinalSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IFinalSubmitSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IGetMoveInStatusFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IGetMoveInStatusSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IMoveInApplicationFetchFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IMoveInApplicationFetchSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IPaymentSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IPaymentSubmitSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISectionDeleteFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISectionDeleteSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISectionSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISectionSubmitSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISendReminderFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISendReminderSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IUserDataUpdateFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IUserDataUpdateSuccessEngineEvent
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

/**
 * Keeps no per-request fields. Everything a request needs, such as ids, the section request or the
 * move-in date, is captured in the closure of its own anonymous callback, so each event reports
 * only the arguments of the call that produced it.
 */
class MIMOEngine : IMIMOEngine {

    /**
     * Set only in onStart. As a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException, and every callback below reads it when it posts its
     * result.
     */
    lateinit var mEventBus: IEventbus
    /**
     * Supplies the auth-status filter that every request method adds to its callback before
     * enqueueing. Like mEventBus, it is unusable until onStart has run.
     */
    lateinit var mFilterFactory: IFilterFactory

    /**
     * Must be the first call on a new engine, because it is the only place the two lateinit fields
     * get assigned.
     */
    override fun onStart() {
        Log.instance.info(TAG, "onStart")
        // The returned executor is discarded, so this line matters only for whatever side effect
        // obtaining the singleton has.
        BusinessExecutor.getInstance()
        mEventBus = EventbusImpl.getInstance()
        mFilterFactory = FilterFactory.getInstance()
        // The uuid value is read and thrown away, so only the side effect of reading it can matter
        // here.
        DeviceUuidHandler.instance.deviceUuid
    }

    /**
     * Builds the same body as sectionSubmit except that is_delete is true, and sends it to the
     * same submitSectionRequest call. The success event hands back the caller's own request
     * object, because the response body is not parsed.
     */
    override fun sectionDelete(sectionSubmitRequest: SectionSubmitRequest) {
        Log.instance.info(TAG, "sectionDelete: $sectionSubmitRequest")
        // A new service is created on every call rather than kept in a field, so changes to the
        // base URL or interface take effect per request.
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val gson = Gson()
        val jsonObject = JsonObject()
        jsonObject.addProperty("userid", sectionSubmitRequest.userId)
        jsonObject.addProperty("flatid", sectionSubmitRequest.flatId)
        jsonObject.addProperty("revision", sectionSubmitRequest.revision)
        jsonObject.addProperty("move_in_id", sectionSubmitRequest.moveInId)
        // This flag is the only body difference from sectionSubmit, which sends FALSE, so the
        // server tells a delete from a save by this key alone.
        jsonObject.addProperty("is_delete", java.lang.Boolean.TRUE)
        jsonObject.addProperty("section_type", sectionSubmitRequest.sectionCode)
        jsonObject.addProperty("section_group_type", sectionSubmitRequest.groupCode)
        // The section payload goes through Gson reflection as a nested tree. A null moveInData
        // becomes JSON null under the move_in_data key rather than leaving the key out.
        jsonObject.add("move_in_data", gson.toJsonTree(sectionSubmitRequest.moveInData))
        // The call is nullable. If it is null, the ?. on enqueue below skips sending, and no
        // success or failure event is ever posted for this delete.
        val call = service.submitSectionRequest(ServerAddresses.MOVEINOUT_API, jsonObject)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            public override fun onSuccess(response: JSONObject?, id: Long) {
                Log.instance.info(TAG, "sectionDelete: onSuccess ")
                mEventBus.post(object : ISectionDeleteSuccessEngineEvent {
                    override fun getRequest(): SectionSubmitRequest {
                        return sectionSubmitRequest
                    }
                })
            }

            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "sectionDelete: onEmptyData ")
                // An empty-data answer with es equal to "2" is not reported as a failure. Instead
                // it triggers a refetch of the MOVEIN application with isDelete set to true and
                // this request attached, so the subscriber gets fresh data plus the pending
                // delete. For example, {"es":"2"} leads to that refetch, while {"es":"1"}, a body
                // without es, or a null response all post the default-message failure.
                if (response != null && response.has("es") && "2" == response.getString("es")) {
                    // moveInId must be non-null by this point, because the !! throws
                    // NullPointerException inside the callback and nothing catches it here.
                    getMoveInApplicationData(sectionSubmitRequest.userId, sectionSubmitRequest.flatId, sectionSubmitRequest.moveInId!!, "MOVEIN", sectionSubmitRequest, true)
                } else {
                    mEventBus.post(object : ISectionDeleteFailureEngineEvent {
                        override fun getMessage(): String {
                            return DEF_ERROR_MESSAGE
                        }
                    })
                }
            }

            // Transport or server errors pass the callback's error text straight through as the
            // failure message.
            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "sectionDelete: onError $error")
                mEventBus.post(object : ISectionDeleteFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }
                })
            }
        }
        // The filter must be added before enqueue so that it is in place when the response comes
        // back. Every request method repeats this step.
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Sends the final submission for a move-in application. The revision key and the check_list
     * key are both optional and are left out entirely when their arguments are null.
     */
    override fun postFinalSubmit(userId: String, flatId: String, moveInId: String, revision: String?, checklist: List<ChecklistItem>?) {
        Log.instance.info(TAG, "postFinalMoveInSubmit: $moveInId")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val jsonObject = JsonObject()
        jsonObject.addProperty("userid", userId)
        jsonObject.addProperty("flatid", flatId)
        // When revision is null, the key is absent from the body rather than sent as JSON null.
        revision?.let { jsonObject.addProperty("revision", revision) }
        jsonObject.addProperty("move_in_id", moveInId)
        // The final-submit flag is sent as the string "1", not as a boolean or a number.
        jsonObject.addProperty("is_final_submit", "1")
        // Each checklist entry becomes one object in the check_list array. For example, items
        // (true, "Keys") and (false, "Meter") become
        // [{"is_checked":true,"value":"Keys"},{"is_checked":false,"value":"Meter"}]. An empty list
        // sends an empty array, while a null list sends no check_list key at all.
        checklist?.let {
            val jsonArray = JsonArray()
            for (checkListItem in it) {
                val item = JsonObject()
                item.addProperty("is_checked", checkListItem.checked)
                item.addProperty("value", checkListItem.text)
                jsonArray.add(item)
            }
            jsonObject.add("check_list", jsonArray)
        }
        val call = service.submitFinal(ServerAddresses.MOVEINOUT_API, jsonObject)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            // Errors never ask for a reload. Only the es "2" empty-data case below sets
            // shouldReload to true.
            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "postFinalMoveInSubmit: onError $error")
                mEventBus.post(object : IFinalSubmitFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }

                    override fun shouldReload(): Boolean {
                        return false
                    }
                })
            }

            // The success event carries back the moveInId the caller passed in, not anything read
            // from the response body.
            public override fun onSuccess(response: JSONObject?, id: Long) {
                Log.instance.info(TAG, "postFinalMoveInSubmit: onSuccess ")
                mEventBus.post(object : IFinalSubmitSuccessEngineEvent {
                    override fun getMoveInId(): String {
                        return moveInId
                    }
                })
            }

            // There are three empty-data shapes. With es "2", the event uses the server's message
            // if one is present and sets shouldReload to true. Any other es value, a body without
            // es, or a null response each give the default message with shouldReload false. For
            // example, {"es":"2","message":"Already submitted"} gives that text with a reload, and
            // {"es":"2"} alone gives the default text with a reload.
            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "postFinalMoveInSubmit: onEmptyData ")
                if (response != null && response.has("es")) {
                    if ("2" == response.getString("es")) {
                        mEventBus.post(object : IFinalSubmitFailureEngineEvent {
                            override fun getMessage(): String {
                                return if (response.has("message")) {
                                    // This runs only when a subscriber calls getMessage, not when
                                    // the event is posted, and it expects the message value to be
                                    // a JSON string.
                                    response.get("message") as String
                                } else {
                                    DEF_ERROR_MESSAGE
                                }
                            }

                            override fun shouldReload(): Boolean {
                                return true
                            }
                        })
                    } else {
                        mEventBus.post(object : IFinalSubmitFailureEngineEvent {
                            override fun getMessage(): String {
                                return DEF_ERROR_MESSAGE
                            }

                            override fun shouldReload(): Boolean {
                                return false
                            }
                        })
                    }
                } else {
                    mEventBus.post(object : IFinalSubmitFailureEngineEvent {
                        override fun getMessage(): String {
                            return DEF_ERROR_MESSAGE
                        }

                        override fun shouldReload(): Boolean {
                            return false
                        }
                    })
                }
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Updates the move-in date of an existing application through the same submitInitial call that
     * submitInitialRequest uses. This body carries move_in_id and no flat details.
     */
    override fun changeUserDetails(userId: String, flatId: String, moveInId: String, revision: String?, moveInDate: Long) {
        Log.instance.info(TAG, "changeUserDetails")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val jsonObject = JsonObject()
        jsonObject.addProperty("userid", userId)
        jsonObject.addProperty("flatid", flatId)
        jsonObject.addProperty("move_in_id", moveInId)
        // A null revision leaves the key out of the body.
        revision?.let { jsonObject.addProperty("revision", it) }
        // The Long is sent as a JSON number exactly as given, and the success event returns this
        // same value rather than anything echoed by the server.
        jsonObject.addProperty("move_in_date", moveInDate)
        val call = service.submitInitial(ServerAddresses.MOVEINOUT_API, jsonObject)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "changeUserDetails: onError $error")
                mEventBus.post(object : IUserDataUpdateFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }
                })
            }

            public override fun onSuccess(response: JSONObject?, id: Long) {
                Log.instance.info(TAG, "changeUserDetails: onSuccess ")
                mEventBus.post(object : IUserDataUpdateSuccessEngineEvent {
                    override fun getDate(): Long {
                        return moveInDate
                    }
                })
            }

            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "changeUserDetails: onEmptyData ")
                mEventBus.post(object : IUserDataUpdateFailureEngineEvent {
                    override fun getMessage(): String {
                        return DEF_ERROR_MESSAGE
                    }
                })
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Fetches the application status through call arguments, with no request body. Note that the
     * ids are passed to getStatus in the order userId, societyId, flatId, moveInId.
     */
    override fun getMoveInStatus(userId: String, flatId: String, societyId: String, moveInId: String) {
        Log.instance.info(TAG, "getMoveInStatus")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val call = service.getStatus(ServerAddresses.MOVEINOUT_API, userId, societyId, flatId, moveInId)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            // The response parameter is non-null in this override, unlike the nullable response in
            // most other onSuccess overrides of this engine.
            public override fun onSuccess(response: JSONObject, id: Long) {
                Log.instance.info(TAG, "getMoveInStatus: onSuccess ")
                // Any exception thrown while parsing or copying is turned into a default-message
                // failure event instead of escaping the callback.
                try {
                    val gson = Gson()
                    var moveInOutStatusResponse: MoveInOutStatusResponse = gson.fromJson(response.toString(), MoveInOutStatusResponse::class.java)
                    // The data-class copy overwrites flatId and societyId with the values this
                    // request was made with, whatever the server returned for them, so subscribers
                    // can match the status to the flat they asked about.
                    moveInOutStatusResponse = moveInOutStatusResponse.copy(flatId = flatId, societyId = societyId)
                    mEventBus.post(object : IGetMoveInStatusSuccessEngineEvent {
                        override fun getData(): MoveInOutStatusResponse {
                            return moveInOutStatusResponse
                        }
                    })
                } catch (ex: Exception) {
                    Log.instance.error(TAG, ex.message, ex)
                    mEventBus.post(object : IGetMoveInStatusFailureEngineEvent {
                        override fun getMessage(): String {
                            return DEF_ERROR_MESSAGE
                        }
                    })
                }
            }

            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "getMoveInStatus: onEmptyData ")
                mEventBus.post(object : IGetMoveInStatusFailureEngineEvent {
                    override fun getMessage(): String {
                        return DEF_ERROR_MESSAGE
                    }
                })
            }

            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "getMoveInStatus: onError $error")
                mEventBus.post(object : IGetMoveInStatusFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }
                })
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Records a payment made against a move-in application. The success event carries no data, so
     * subscribers only learn that the call succeeded.
     */
    override fun submitPayment(paymentRequest: PaymentRequest, userId: String) {
        Log.instance.info(TAG, "submitPayment")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val gson = Gson()
        val jsonObject = JsonObject()
        jsonObject.addProperty("userid", userId)
        jsonObject.addProperty("amount", paymentRequest.amount)
        // The key is camel-case isERP, unlike the snake_case keys around it, so it must be sent
        // exactly in this form.
        jsonObject.addProperty("isERP", paymentRequest.isErp)
        jsonObject.addProperty("move_in_id", paymentRequest.moveInId)
        jsonObject.addProperty("date", paymentRequest.date)
        // paymentInfo is serialized through Gson reflection as a nested object, and a null value
        // becomes JSON null.
        jsonObject.add("payment_info", gson.toJsonTree(paymentRequest.paymentInfo))
        jsonObject.addProperty("payment_status", paymentRequest.paymentStatus)
        val call = service.submitPayment(ServerAddresses.MOVEINOUT_API, jsonObject)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            public override fun onSuccess(response: JSONObject?, id: Long) {
                Log.instance.info(TAG, "submitPayment: onSuccess ")
                mEventBus.post(object : IPaymentSubmitSuccessEngineEvent {})
            }

            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "submitPayment: onEmptyData ")
                mEventBus.post(object : IPaymentSubmitFailureEngineEvent {
                    override fun getMessage(): String {
                        return DEF_ERROR_MESSAGE
                    }
                })
            }

            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "submitPayment: onError $error")
                mEventBus.post(object : IPaymentSubmitFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }
                })
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Asks the server to send a reminder for this application. Note that getReminder takes the ids
     * in the order userId, flatId, societyId, moveInId, which differs from the order getStatus
     * uses.
     */
    override fun sendReminder(userId: String, flatId: String, societyId: String, moveInId: String) {
        Log.instance.info(TAG, "sendReminder")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val call = service.getReminder(ServerAddresses.MOVEINOUT_API, userId, flatId, societyId, moveInId)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            public override fun onSuccess(response: JSONObject?, id: Long) {
                Log.instance.info(TAG, "sendReminder: onSuccess ")
                mEventBus.post(object : ISendReminderSuccessEngineEvent {})
            }

            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "sendReminder: onEmptyData ")
                mEventBus.post(object : ISendReminderFailureEngineEvent {
                    override fun getMessage(): String {
                        return DEF_ERROR_MESSAGE
                    }
                })
            }

            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "sendReminder: onError $error")
                mEventBus.post(object : ISendReminderFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }
                })
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    override fun getBanks(userId: String, cndParentId: String) {
        Log.instance.info(TAG, "getBanks")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val call = service.getBankName(ServerAddresses.MOVEINOUT_API, userId, cndParentId)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            // The body is parsed with Gson into a bank-list response, and the event exposes only
            // its cnd list.
            public override fun onSuccess(response: JSONObject?, id: Long) {
                val gson = Gson()
                Log.instance.info(TAG, "getBanks: onSuccess ")
                val banks = gson.fromJson(response.toString(), BankListResponse::class.java)
                mEventBus.post(object : IBankListSuccessEngineEvent {
                    override fun getData(): List<Bank> {
                        // getData returns the parsed list each time it is called, so every
                        // subscriber shares the same list instance.
                        return banks.cnd
                    }
                })
            }

            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "getBanks: onEmptyData ")
                mEventBus.post(object : IBankListFailureEngineEvent {
                    override fun getMessage(): String {
                        return DEF_ERROR_MESSAGE
                    }
                })
            }

            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "getBanks: onError $error")
                mEventBus.post(object : IBankListFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }
                })
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Creates a new move-in or move-out application. The two branches send the same top-level keys
     * and differ only inside user_move_in. When photo is non-null, a MoveInDetails holding a
     * household entry with photo, name, email, mobile and the alternates is included. When photo
     * is null, that slot is null, so name, email, mobile, altMobile and altEmail are not sent at
     * all.
     */
    override fun submitInitialRequest(userId: String, flatId: String, societyId: String, moveInDate: Long, userType: String, revision: String, photo: String?, name: String, email: String, mobile: String, altMobile: String?, altEmail: String?, flatDetails: FlatDetails, moveStatus: String) {
        Log.instance.info(TAG, "postInitialMoveInSubmit")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val gson = Gson()
        val jsonObject = JsonObject()
        // Because the user's own fields go out only in this branch, a caller that passes a null
        // photo also drops name and contact details from the request.
        if (photo != null) {
            jsonObject.addProperty("userid", userId)
            jsonObject.addProperty("flatid", flatId)
            jsonObject.addProperty("revision", revision)
            jsonObject.add("flat_details", gson.toJsonTree(flatDetails))
            // The request_interface value is sent twice, once at the top level and once as the
            // last UserMoveIn argument, and the two must stay in step if either is ever changed.
            jsonObject.addProperty("request_interface", "UAP")
            // UserMoveIn and the nested types are filled by position, so any change to their
            // parameter order silently moves values into other fields. userId, flatId and revision
            // appear both at the top level and inside user_move_in.
            jsonObject.add("user_move_in", gson.toJsonTree(UserMoveIn(null, societyId, userId, flatId, null, moveInDate, null, null, null, userType, revision, null, null, null, moveStatus, null, null, MoveInDetails(HouseHoldEntity(MoveInUserFieldData(null, photo, name, email, mobile, altMobile, altEmail, null, null, null, null, null, null, null, null, null), null, null, null), null, null), null, flatDetails, "UAP")))
        } else {
            jsonObject.addProperty("userid", userId)
            jsonObject.addProperty("flatid", flatId)
            jsonObject.addProperty("revision", revision)
            jsonObject.add("flat_details", gson.toJsonTree(flatDetails))
            jsonObject.addProperty("request_interface", "UAP")
            // In this branch the MoveInDetails argument is null, so the serialized user_move_in
            // carries no household data.
            jsonObject.add("user_move_in", gson.toJsonTree(UserMoveIn(null, societyId, userId, flatId, null, moveInDate, null, null, null, userType, revision, null, null, null, moveStatus, null, null, null, null, flatDetails, "UAP")))
        }
        val call = service.submitInitial(ServerAddresses.MOVEINOUT_API, jsonObject)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            public override fun onSuccess(response: JSONObject?, id: Long) {
                Log.instance.info(TAG, "postInitialMoveInSubmit: onSuccess ")
                // A success body without "move_in_id" is not treated as success. It posts
                // InitialSubmitNoMoveInIdEvent, which keeps it apart from empty data
                // (InitialSubmitEmptyDataEvent) and from errors (InitialSubmitFailureEvent with the
                // error text).
                if (response != null && response.has("move_in_id")) {
                    mEventBus.post(InitialSubmitSuccessEvent(response))
                } else {
                    mEventBus.post(InitialSubmitNoMoveInIdEvent.INSTANCE)
                }
            }

            // Unlike the other methods, initial submit posts shared singleton event classes rather
            // than anonymous objects, so subscribers listen for these concrete types.
            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "postInitialMoveInSubmit: onEmptyData ")
                mEventBus.post(InitialSubmitEmptyDataEvent.INSTANCE)
            }

            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "postInitialMoveInSubmit: onError $error")
                mEventBus.post(InitialSubmitFailureEvent(error))
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Deletes a move-in or move-out application. moveStatus goes out under move_in_out_type, and a
     * null reason leaves the reason key out of the body.
     */
    override fun deleteMoveInOut(userId: String, flatId: String, moveInId: String, moveStatus: String, reason: String?) {
        Log.instance.info(TAG, "deleteMoveInOut")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val jsonObject = JsonObject()
        jsonObject.addProperty("userid", userId)
        jsonObject.addProperty("flatid", flatId)
        jsonObject.addProperty("move_in_id", moveInId)
        jsonObject.addProperty("move_in_out_type", moveStatus)
        reason?.let { jsonObject.addProperty("reason", it) }
        val call = service.deleteMoveInOut(ServerAddresses.MOVEINOUT_API, jsonObject)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            public override fun onSuccess(response: JSONObject?, id: Long) {
                Log.instance.info(TAG, "deleteMoveInOut: onSuccess ")
                mEventBus.post(object : IDeleteMoveInOutSuccessEngineEvent {})
            }

            // Inside this callback, the reason parameter shadows the method's reason argument, so
            // any use of reason here refers to the callback's text and not to the user's deletion
            // reason.
            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "deleteMoveInOut: onEmptyData ")
                mEventBus.post(object : IDeleteMoveInOutFailureEngineEvent {
                    override fun getMessage(): String {
                        return DEF_ERROR_MESSAGE
                    }
                })
            }

            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "deleteMoveInOut: onError $error")
                mEventBus.post(object : IDeleteMoveInOutFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }
                })
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Loads the full application. It is called directly with a null request and isDelete false,
     * and it is also called from the es "2" paths of sectionSubmit (isDelete false) and
     * sectionDelete (isDelete true). The success event passes type, the request and isDelete back
     * unchanged, so a subscriber can tell a plain load from a retry and redo the pending section
     * save or delete.
     */
    override fun getMoveInApplicationData(userId: String, flatId: String, moveInId: String, type: String, sectionSubmitRequest: SectionSubmitRequest?, isDelete: Boolean) {
        Log.instance.info(TAG, "getMoveInApplicationData")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val call = service.getUserDetails(ServerAddresses.MOVEINOUT_API, userId, flatId, moveInId, type)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            public override fun onSuccess(response: JSONObject, id: Long) {
                Log.instance.info(TAG, "getMoveInApplicationData: onSuccess ")
                try {
                    val gson = Gson()
                    // A Gson parse exception is caught below and becomes the default-message
                    // failure, so subscribers never receive partly parsed data.
                    val data = gson.fromJson(response.toString(), UserMoveInResponse::class.java)
                    mEventBus.post(object : IMoveInApplicationFetchSuccessEngineEvent {
                        override fun getData(): UserMoveInResponse {
                            return data
                        }

                        override fun getSectionSubmitRequest(): SectionSubmitRequest? {
                            return sectionSubmitRequest
                        }

                        override fun getIsDelete(): Boolean {
                            return isDelete
                        }

                        override fun getType(): String {
                            return type
                        }
                    })
                } catch (ex: Exception) {
                    Log.instance.error(TAG, ex.message, ex)
                    mEventBus.post(object : IMoveInApplicationFetchFailureEngineEvent {
                        override fun getMessage(): String {
                            return DEF_ERROR_MESSAGE
                        }
                    })
                }
            }

            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "getMoveInApplicationData: onEmptyData ")
                mEventBus.post(object : IMoveInApplicationFetchFailureEngineEvent {
                    override fun getMessage(): String {
                        return DEF_ERROR_MESSAGE
                    }
                })
            }

            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "getMoveInApplicationData: onError $error")
                mEventBus.post(object : IMoveInApplicationFetchFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }
                })
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Saves one section of the application. It differs from sectionDelete in sending is_delete
     * false and in parsing the response into a section-submit response that is posted alongside
     * the original request.
     */
    override fun sectionSubmit(sectionSubmitRequest: SectionSubmitRequest) {
        Log.instance.info(TAG, "sectionSubmit: $sectionSubmitRequest")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        val gson = Gson()
        val jsonObject = JsonObject()
        jsonObject.addProperty("userid", sectionSubmitRequest.userId)
        jsonObject.addProperty("flatid", sectionSubmitRequest.flatId)
        jsonObject.addProperty("revision", sectionSubmitRequest.revision)
        jsonObject.addProperty("is_delete", java.lang.Boolean.FALSE)
        jsonObject.addProperty("move_in_id", sectionSubmitRequest.moveInId)
        jsonObject.addProperty("section_type", sectionSubmitRequest.sectionCode)
        jsonObject.addProperty("section_group_type", sectionSubmitRequest.groupCode)
        jsonObject.add("move_in_data", gson.toJsonTree(sectionSubmitRequest.moveInData))
        val call = service.submitSectionRequest(ServerAddresses.MOVEINOUT_API, jsonObject)
        // The type is inferred here, unlike the explicit BaseJsonHttpCallBack declarations
        // elsewhere, and the Gson instance created above is reused inside onSuccess.
        val httpCallBack = object : BaseJsonHttpCallBack() {
            public override fun onSuccess(response: JSONObject?, id: Long) {
                Log.instance.info(TAG, "sectionSubmit: onSuccess ")
                try {
                    // Any exception thrown while parsing becomes a default-message failure, so a
                    // body that does not match the response shape never reaches subscribers as
                    // success.
                    val sectionSubmitResponse = gson.fromJson(response.toString(), SectionSubmitResponse::class.java)
                    mEventBus.post(object : ISectionSubmitSuccessEngineEvent {
                        override fun getData(): SectionSubmitResponse {
                            return sectionSubmitResponse
                        }

                        override fun getRequest(): SectionSubmitRequest {
                            return sectionSubmitRequest
                        }
                    })
                } catch (ex: Exception) {
                    Log.instance.error(TAG, ex.message, ex)
                    mEventBus.post(object : ISectionSubmitFailureEngineEvent {
                        override fun getMessage(): String {
                            return DEF_ERROR_MESSAGE
                        }
                    })
                }
            }

            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "sectionSubmit: onEmptyData ")
                // Same rule as in sectionDelete, with isDelete false. An es "2" answer refetches
                // the MOVEIN application with this request attached instead of failing, and every
                // other empty-data case posts the default-message failure.
                if (response != null && response.has("es") && "2" == response.getString("es")) {
                    // As in sectionDelete, moveInId must be non-null here, or the !! throws
                    // NullPointerException inside the callback.
                    getMoveInApplicationData(sectionSubmitRequest.userId, sectionSubmitRequest.flatId, sectionSubmitRequest.moveInId!!, "MOVEIN", sectionSubmitRequest, false)
                } else {
                    mEventBus.post(object : ISectionSubmitFailureEngineEvent {
                        override fun getMessage(): String {
                            return DEF_ERROR_MESSAGE
                        }
                    })
                }
            }

            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "sectionSubmit: onError $error")
                mEventBus.post(object : ISectionSubmitFailureEngineEvent {
                    override fun getMessage(): String {
                        return error
                    }
                })
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * Each outcome maps to its own event. A parse failure gives MoveInConfigParseFailureEvent, empty
     * data gives MoveInConfigEmptyDataEvent, and an error gives ConfigFetchFailureEvent
     * carrying the error text.
     */
    override fun getMoveInConfig(userId: String, societyId: String, userType: String, moveStatus: String) {
        Log.instance.info(TAG, "getMoveInConfig")
        val service = ServiceGenerator.createService(IMIMORestInterface::class.java, ServerAddresses.APP_BASE_URL)
        // The config is chosen by userId, societyId, userType and moveStatus, so the same society
        // can return different forms for different user types or for moving in versus moving out.
        val call = service.getConfigDetails(ServerAddresses.MOVEINOUT_API, userId, societyId, userType, moveStatus)
        val httpCallBack: BaseJsonHttpCallBack = object : BaseJsonHttpCallBack() {
            public override fun onSuccess(response: JSONObject?, id: Long) {
                Log.instance.info(TAG, "getMoveInConfig: onSuccess ")
                try {
                    val gson = Gson()
                    // Parsing happens inside the post argument, so a parse exception stops the
                    // success event from being posted, and control goes to the catch below.
                    mEventBus.post(MoveInConfigFetchSuccessEvent(gson.fromJson(response.toString(), MoveInOutConfigResponse::class.java)))
                } catch (ex: Exception) {
                    Log.instance.error(TAG, ex.message, ex)
                    mEventBus.post(MoveInConfigParseFailureEvent.INSTANCE)
                }
            }

            public override fun onEmptyData(response: JSONObject?, reason: String) {
                Log.instance.info(TAG, "getMoveInConfig: onEmptyData ")
                mEventBus.post(MoveInConfigEmptyDataEvent.INSTANCE)
            }

            public override fun onError(error: String, response: JSONObject?) {
                Log.instance.info(TAG, "getMoveInConfig: onError $error")
                mEventBus.post(ConfigFetchFailureEvent(error))
            }
        }
        httpCallBack.filters.add(mFilterFactory.getAuthStatusFilter())
        call?.enqueue(httpCallBack)
    }

    /**
     * TAG labels every log line of this engine. DEF_ERROR_MESSAGE is the fallback text for every
     * empty-data and parse-failure path, apart from the final-submit es "2" case when the server
     * supplies its own message.
     */
    companion object {
        private const val TAG = "MIMOEngine"
        private const val DEF_ERROR_MESSAGE = "Acme servers are busy, please wait for a moment and try again."
    }
}
