/*
 * Holds the user's communication state, fetches P2P calling configuration and starts outgoing
 * audio calls through WebRtcCallService. requestP2PConfig asks CommunicationEngine for the config
 * and blanks the stored flat id. When an IGetConfigEngineSuccessEvent reaches onP2PConfigReceived
 * over the event bus, the record is saved through CommunicationDbController and passed to
 * storeP2PConfig. storeP2PConfig decrypts the payload with a key derived from the user name,
 * parses the JSON and writes each setting into shared preferences, storing the flat id last as a
 * completion marker. onStart must run first, since it fills the lateinit fields and registers for
 * events.
 */
package com.selrivo.user.modules.communication.manager

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.communication.task.CallLogFailureToastTask
import com.selrivo.user.app.AppController
import com.selrivo.user.app.pojo.AppConfig
import com.selrivo.user.common.interfaces.business.IManager
import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.common.platform.p2pCalling.utils.SharedPreferenceManager
import com.selrivo.user.modules.communication.engine.CommunicationEngine
import com.selrivo.user.modules.communication.engine.ICommunicationEngine
import com.selrivo.user.modules.communication.event.ICallLogEngineFailure
import com.selrivo.user.modules.communication.event.IGetConfigEngineSuccessEvent
import com.selrivo.user.modules.communication.utils.CryptLib
import com.selrivo.user.modules.communication.utils.Utils
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class CommunicationManager private constructor() : IManager, ICommunicationManager {
    private lateinit var mEventBus: IEventbus
    lateinit var mBusinessExecutor: IBusinessExecutor
    /**
     * Set by the profile callbacks and reset to null by initialize, so it is null whenever no
     * profile is loaded.
     */
    var userProfile: UserProfile? = null
    lateinit var mAppConfig: AppConfig
    lateinit var communicationDbController: ICommunicationDbController
    val communicationEngine: ICommunicationEngine = CommunicationEngine()

    override fun initialize() {
        Log.debug(TAG, "onAuthenticationLost")
        userProfile = null
        // Throws UninitializedPropertyAccessException if called before onStart assigns the
        // controller.
        communicationDbController!!.clearAll()
    }

    override fun onUserProfileLoaded(userProfile: UserProfile?) {
        Log.debug(TAG, "onAuthenticated")
        this.userProfile = userProfile
    }

    override fun onUserProfileUpdated(userProfile: UserProfile?) {
        Log.debug(TAG, "onUserProfileUpdated")
        this.userProfile = userProfile
    }

    override fun applyConfig(appConfig: AppConfig) {
        Log.debug(TAG, "onAppConfigUpdated")
        this.mAppConfig = appConfig
    }

    fun storeP2PConfig(flatId: String?, encryptedData: String?, userName: String?) {
        // Skips all work when the flat id equals the last one fully applied; requestP2PConfig
        // blanks that value so a fresh response is applied again.
        if (flatId == SharedPreferenceManager.getInstance().preferences.getString(
                "p2pflat",
                ""
            )
        ) {
            return
        }
        val secretaccesscode = "IV_PLACEHOLDER16"
        var decryptedString = ""
        val sb = StringBuilder()
        // The key source is the user name repeated three times and trimmed, e.g. "ab" becomes
        // "ababab"; a null name appends the text "null" each time.
        for (aa in 0..2) {
            sb.append(userName)
        }
        val mainSwotKey = sb.toString().trim { it <= ' ' }
        try {
            val key = CryptLib.sha256Hex(mainSwotKey, 32)
            // On any decryption failure decryptedString stays empty, which later makes the
            // JSONObject constructor throw, so nothing is written.
            decryptedString = CryptLib().decrypt(encryptedData, key, secretaccesscode)
        } catch (e: Exception) {
            Log.error("Utils", e.toString())
        }
        val decode: String?
        decode = try {
            URLDecoder.decode(decryptedString, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Log.error("Utils", e.toString())
            null
        }
        try {
            // A missing key or wrong type anywhere below throws JSONException, caught at the end;
            // settings written before that point stay committed, while p2pflat is not written, so
            // the same flat is processed again next time.
            val responseObject = JSONObject((decode ?: "").trim())
            val adminNoti = responseObject.getString("adminUser")
            val videoLimit = responseObject.getString("videoLimit")
            val audioLimit = responseObject.getString("audioLimit")
            val liveStreamingSignalServer = responseObject.getString("liveStreamingSignalServer")
            val isLiveStreaming = responseObject.getBoolean("isLiveStreamingEnabled")
            val preferenceManager = SharedPreferenceManager.getInstance()
            // Every put is followed by its own commit call, so each setting is persisted before
            // the next value is read from the JSON.
            preferenceManager.preferencesEditor.putString(
                "liveStreamingSignalServer",
                liveStreamingSignalServer
            )
            preferenceManager.preferencesEditor.commit()
            preferenceManager.preferencesEditor.putBoolean(
                "isLiveStreamingEnabled",
                isLiveStreaming
            )
            preferenceManager.preferencesEditor.commit()
            if (responseObject.has("recallTime")) {
                // Stored as the decimal text of an integer, e.g. 30 becomes "30"; a value getInt
                // cannot convert throws JSONException here.
                if (responseObject.getInt("recallTime").toString().length > 0) {
                    val recallTime = responseObject.getInt("recallTime")
                    preferenceManager.preferencesEditor.putString("recallTime", recallTime.toString())
                    preferenceManager.preferencesEditor.commit()
                }
            }
            if (responseObject.has("privateTime")) {
                if (responseObject.getInt("privateTime").toString().length > 0) {
                    val privateTime = responseObject.getInt("privateTime")
                    preferenceManager.preferencesEditor.putString(
                        "privateTime",
                        privateTime.toString()
                    )
                    preferenceManager.preferencesEditor.commit()
                }
            }
            val mXmppDomain = responseObject.getString("xmppDomain")
            val mXmppPort = responseObject.getString("xmppPort")
            val mXmppHost = responseObject.getString("xmppHost")
            val mSignalServer = responseObject.getString("signalServerDomain")
            // Kept as the JSON text of each whole array, not as parsed entries.
            val stuns = responseObject.getJSONArray("stuns").toString()
            val turns = responseObject.getJSONArray("turns").toString()
            val google = responseObject.getString("googleTranslate")
            preferenceManager.preferencesEditor.putString("google_translate", google)
            preferenceManager.preferencesEditor.commit()
            preferenceManager.preferencesEditor.putString("videoLimit", videoLimit)
            preferenceManager.preferencesEditor.commit()
            preferenceManager.preferencesEditor.putString("audioLimit", audioLimit)
            preferenceManager.preferencesEditor!!.commit()
            preferenceManager.preferencesEditor.putString("xmppDomain", mXmppDomain)
            preferenceManager.preferencesEditor.commit()
            preferenceManager.preferencesEditor.putString("xmppPort", mXmppPort)
            preferenceManager.preferencesEditor.commit()
            preferenceManager.preferencesEditor.putString("xmppHost", mXmppHost)
            preferenceManager.preferencesEditor.commit()

            preferenceManager.preferencesEditor.putString("username", userName)
            preferenceManager.preferencesEditor.commit()


            val expDays = responseObject.getString("pinExpireDays")
            // toInt throws NumberFormatException for non-numeric text such as "7d"; the
            // JSONException handler does not catch it, so it leaves this method.
            val pinExpireDays = expDays.toInt()
            preferenceManager.preferencesEditor.putInt("pinExpireDays", pinExpireDays)
            preferenceManager.preferencesEditor.commit()
            val rm_sec = responseObject.getString("pinTimeOut")
            val pinTimeOutSec = rm_sec.toInt()
            preferenceManager.preferencesEditor.putInt("pinTimeOut", pinTimeOutSec)
            preferenceManager.preferencesEditor.commit()
            preferenceManager.preferencesEditor.putString("signalServerDomain", mSignalServer)
            preferenceManager.preferencesEditor.commit()
            preferenceManager.preferencesEditor.putString("stuns", stuns)
            preferenceManager.preferencesEditor.commit()
            preferenceManager.preferencesEditor.putString("turns", turns)
            preferenceManager.preferencesEditor.commit()
            val senderUserJid = Utils.toFullJid(userName)
            preferenceManager.preferencesEditor.putString("sender_user_jid", senderUserJid)
            preferenceManager.preferencesEditor.commit()
            val newadminNoti = responseObject.getString("adminUser")
            var fulladminNoti = newadminNoti
            // An admin name without "@" is widened with Utils.toFullJid; one that already contains
            // it is stored unchanged.
            if (!newadminNoti.contains("@")) {
                fulladminNoti = Utils.toFullJid(adminNoti)
            }
            preferenceManager.preferencesEditor.putString("adminUser", fulladminNoti)
            preferenceManager.preferencesEditor.commit()
            val adminnn1 = preferenceManager.preferences.getString("adminUser", "")
            Log.debug(TAG, adminnn1)
            // Written last so it marks a complete pass; the check at the top of this method reads
            // it.
            preferenceManager.preferencesEditor.putString("p2pflat", flatId)
            preferenceManager.preferencesEditor?.commit()
        } catch (ex: JSONException) {
            Log.error(
                TAG,
                "Error in parsing p2p config data ${ex.message}",
                ex
            )
        }
    }

    fun requestP2PConfig(
        societyId: String?,
        flatId: String?,
        appConfig: AppConfig?,
        username: String?
    ) {
        // A null societyId, flatId or appConfig returns before the request and leaves the stored
        // flat untouched.
        communicationEngine.getP2PConfigFromRAP(societyId ?: return, flatId ?: return, appConfig ?: return, username)
        val preferenceManager = SharedPreferenceManager.getInstance()
        // Blanking the stored flat lets the next storeP2PConfig run, even for the flat that was
        // applied before.
        preferenceManager.preferencesEditor.putString("p2pflat", "")
        preferenceManager.preferencesEditor.commit()
    }

    override fun startOutgoingCall(
        toUser: String,
        toCallerName: String?,
        toCallerFlat: String,
        toCallerSociety: String,
        callerImg: String?,
        isR2GCall: Boolean?
    ) {
        // Builds the callee id from toUser and the stored xmppDomain, e.g. "u1" with domain "d"
        // gives "u1@d"; with no domain stored it ends in "@".
        val callerId =
            "$toUser@${SharedPreferenceManager.getInstance().preferences.getString("xmppDomain", "")}"
        val context: Context = AppController.getInstance()
        val callerName = toCallerName ?: ""
        Log.debug(WebRtcCallService.TAG, "START OUTGOING CALL")
        val intent = Intent(context, WebRtcCallService::class.java)
        // Calls started here are always audio and outgoing, and a null isR2GCall is sent as false.
        intent.putExtra("extra_action", "MAKE_CALL")
        intent.putExtra("caller_id", callerId)
        intent.putExtra("caller_name", callerName)
        intent.putExtra("caller_flat", toCallerFlat)
        intent.putExtra("caller_society", toCallerSociety)
        intent.putExtra("caller_img", callerImg)
        intent.putExtra("extra_call_type", "audio")
        intent.putExtra("extra_call_direction", "outgoing_call")
        intent.putExtra("is_r2g_call", isR2GCall ?: false)
        context.startService(intent)
    }

    @Subscribe
    fun onCallError(event: ICallLogEngineFailure) {
        // An error during an active call also tells the service to cancel it.
        if (event.isCalling()) {
            WebRtcCallService.sendCallAction(
                AppController.getContext(),
                "CALL_CANCELLED"
            )
        }
        if (!event.message.isNullOrEmpty()) {
            // @Subscribe without a thread mode runs on the posting thread, so the toast task is
            // posted to the main looper; a null or empty message shows no toast.
            val handler = Handler(Looper.getMainLooper())
            handler.post(CallLogFailureToastTask(event))
        }
    }

    @Subscribe
    fun onP2PConfigReceived(event: IGetConfigEngineSuccessEvent) {
        val p2PConfigData = event.data
        // The record is saved to the database before its payload is applied, so it is kept even
        // when decryption or parsing fails.
        communicationDbController!!.saveP2PConfigData(p2PConfigData)
        storeP2PConfig(p2PConfigData.flatId, p2PConfigData.configData, p2PConfigData.p2pUserName)
    }

    override fun onStart() {
        Log.debug(TAG, "onStart")
        mEventBus = EventbusImpl.getInstance()
        mBusinessExecutor = BusinessExecutor.getInstance()
        // The controller is assigned before registering, so an event that arrives right after
        // register can already use it.
        communicationDbController = CommunicationDbController.instance
        mEventBus.register(this)
        communicationEngine.onStart()
    }

    companion object {
        @JvmField
        val instance = CommunicationManager()
        private const val TAG = "CommunicationManager"
    }
}
