/*
 * Runs one peer-to-peer audio call at a time as an Android service that drives a WebRtcClient and
 * reports the call's progress to the rest of the app. Call actions arrive as start intents with an
 * extra_action string. onStartCommand queues each one on a background HandlerThread, where
 * ServiceHandler passes it to handleIntent, while the client's RtcListener callbacks report
 * signalling messages and peer-connection states. Timers posted on mainHandler and serviceHandler
 * limit how long calling, ringing and reconnecting may last, and cleanUpCall posts the teardown to
 * the main thread. Call state is kept both in this service's fields and in the shared CallUtils
 * object, and the screens learn the outcome through local broadcasts. Binding an activity drops
 * the foreground notification, and unbinding during a call raises an incoming or ongoing call
 * notification again.
 */
package com.selrivo.user.common.platform.p2pCalling

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalderio.webrtc.CallHoldTask
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.MuteAudioTask
import com.zalderio.webrtc.PeerConnectionParameters
import com.zalderio.webrtc.RtcListener
import com.zalderio.webrtc.WebRtcClient
import com.google.gson.Gson
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.platform.NotificationHelper
import com.selrivo.user.common.platform.p2pCalling.entity.Turn
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils
import com.selrivo.user.common.platform.p2pCalling.utils.SharedPreferenceManager
import com.selrivo.user.common.platform.p2pCalling.utils.StunListTypeToken
import com.selrivo.user.common.platform.p2pCalling.utils.ThreadUtils
import com.selrivo.user.common.platform.p2pCalling.utils.TurnListTypeToken
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.modules.communication.manager.CommunicationManager
import com.selrivo.user.modules.communication.ui.p2pCalling.AudioCallActivity
import com.selrivo.user.modules.metrics.manager.MetricsManager
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.FileUtils
import com.selrivo.user.utilities.logging.Log

import app.startup.CustomMetricEvent
import app.webrtc.callbacks.CameraStartTask
import app.webrtc.callbacks.NotifyServerTask
import app.fendelia.tasks.AudioDeviceChangeListener
import app.fendelia.tasks.AudioFocusChangeListener
import app.fendelia.tasks.CallStatusRunnable
import app.fendelia.tasks.ConnectingRunnable
import app.fendelia.tasks.DisconnectCallRunnable
import app.fendelia.tasks.IncomingCallTimeoutRunnable
import app.fendelia.tasks.MissedCallRunnable
import app.fendelia.tasks.OutgoingCallTimeoutRunnable
import app.fendelia.tasks.ReconnectingRunnable
import app.fendelia.tasks.SetEarpieceRunnable
import app.communication.task.CommunicationEngineSendTask
import app.metrics.tasks.CallMetricTask

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack

/**
 * A foreground service that manages the WebRtc audio calling. It receives call actions through
 * start intents. While an activity is bound to it, the service leaves the foreground.
 */
class WebRtcCallService : Service(), RtcListener {

    /**
     * sendCallAction wraps an action string in a start intent for this service. The service's own
     * callbacks use it too, so REMOTE_HANGUP and REMOTE_BUSY are queued on the handler thread like
     * any other action.
     */
    companion object {
        val TAG: String = WebRtcCallService::class.java.simpleName
        @JvmStatic
        fun sendCallAction(context: Context, requestedAction: String?) {
            Log.d(TAG, "Call action is $requestedAction")
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", requestedAction)
            // startService is used here rather than startForegroundService, and onCreate calls
            // startForeground itself. A null action reaches handleIntent as an empty string and
            // matches no branch.
            context.startService(intent)
        }

        /**
         * The caller details live in the companion, so the notification builders and call screen
         * intents all read the latest values. handleMakeCallIntent overwrites each one only when
         * its intent carries that extra, so a value from an earlier call stays when the extra is
         * absent.
         */
        @JvmField
        var callerName: String? = ""
        @JvmField
        var callerFlat: String? = ""
        @JvmField
        var callerSociety: String? = ""
        @JvmField
        var callerImage: String? = ""
    }


    var notificationManager: NotificationManager? = null
    /**
     * This Handler runs on the service's own HandlerThread. Every start intent is handled here one
     * at a time, in the order it arrived, and the incoming-call timers are posted on it as well.
     */
    var serviceHandler: Handler? = null
    /**
     * callType and endUserJid are lateinit and are set only by handleMakeCallIntent. Code that can
     * run before a call is set up therefore checks isInitialized before reading them.
     */
    lateinit var callType: String
    var callDirection: String? = null
    lateinit var endUserJid: String
    /**
     * callId is set from incoming calling messages or from the make-call intent, and for outgoing
     * calls it is generated by CallUtils.getCallId. sendCallStatusApi generates one itself when
     * this field is null.
     */
    var callId: String? = null
    /**
     * initWebRtcClient creates the client on first use and reuses it after that. Sends go through
     * isClientReady or a safe call, so a null client only causes a log line or nothing at all.
     */
    var webRtcClient: WebRtcClient? = null
    var eglBase: EglBase? = null
    var isCallInitiated = false // prevents multiple call from being initiated for the dialing user
    /**
     * callStartElapsedTime is uptime-based and is stamped on connect only while it is still 0.
     * callStartTime and callEndTime are wall-clock milliseconds used for the reported duration:
     * for example, a start of 1000 and an end of 61000 give 60000.
     */
    var callStartElapsedTime: Long = 0
    var callStartTime: Long = 0
    var callEndTime: Long = 0
    var mainHandler: Handler? = null
    var volumeReceiver: BroadcastReceiver? = null
    /**
     * This flag makes LOCAL_HANGUP report ENDED to the server only once per call.
     * handleMakeCallIntent clears it again for the next call.
     */
    var isHangupSent = false
    /**
     * The flag is passed to CommunicationEngineSendTask with every status send. It also turns on
     * the disconnect analytics in onPeerConnectionStatusChanged.
     */
    var isR2gCall = false
    /**
     * handleMakeCallIntent resets isHandlingCall to false each time a call is set up.
     */
    val isHandlingCall = AtomicBoolean(false)
    val isCallEnding = AtomicBoolean(false)
    /**
     * The binder hands bound activities the service instance itself, so in the same process they
     * call its public methods directly.
     */
    val localBinder: IBinder = LocalBinder()
    inner class LocalBinder : Binder() { // For binding with activity
        fun getService(): WebRtcCallService = this@WebRtcCallService
    }

    /**
     * Both notification builders share this buffer. Each one clears it with setLength(0) first, so
     * a title never carries text from an earlier build.
     */
    var notificationTitleBuilder =
        StringBuilder() // StringBuilder for optimized string concatenation,

    /**
     * startCalling posts this on mainHandler for 60000 ms. It is removed only when a call whose
     * direction is outgoing_call connects.
     */
    val callTimeoutRunnable: Runnable =
        OutgoingCallTimeoutRunnable(this)

    /**
     * startCalling posts this for 10000 ms. It is removed early when the callee acknowledges in
     * onCallReceived, or when an outgoing call connects.
     */
    val callStatusRunnable: Runnable =
        CallStatusRunnable(this)

    /**
     * Holds a MissedCallRunnable, the 10000 ms wait that handleMakeCallIntent posts on
     * serviceHandler for an incoming call. onPong cancels it.
     */
    val incomingTimeoutRunnable: Runnable =
        MissedCallRunnable(this)

    /**
     * Posted 3000 ms after the peer connection reports state 4. It is cancelled when the
     * connection comes back, when it fails or closes, or when a matching ENDED message arrives.
     */
    val reconnectTimeoutRunnable: Runnable =
        ReconnectingRunnable(this)

    /**
     * Holds an IncomingCallTimeoutRunnable, the 60000 ms ring timer that onPong arms on
     * serviceHandler. The first connect removes it.
     */
    val missedCallRunnable: Runnable =
        IncomingCallTimeoutRunnable(this)

    /**
     * Ticks once a second on the main thread after the first connect. Each tick rechecks the hold
     * state through updateCallHold and then reschedules itself, so it keeps running until
     * something removes it from mainHandler.
     */
    val callTimerRunnable: Runnable = object : Runnable {
        override fun run() {
                updateCallHold()
            mainHandler!!.postDelayed(this, 1000L)
        }
    }

    /**
     * onBind and onRebind set this to false and onConfigurationChanged sets it to true. onUnbind
     * reads it when choosing which notification to show.
     */
    var isInForeground = false

    /**
     * Only compareAndSet in updateCallHold changes this flag. Each hold or resume task and
     * broadcast is therefore sent once per transition, not on every timer tick.
     */
    var isOnHold = AtomicBoolean(false)
    /**
     * Prepares everything a call needs before the first intent is handled: the handler thread, the
     * notification channel, the receivers, audio routing and focus, and a generic foreground
     * notification.
     */
    override fun onCreate() {
        Log.d(TAG, "onCreate")

        // Create and start a background HandlerThread since by default a
        // Service runs in the UI Thread, which we don't want to block.
        val thread = HandlerThread(TAG)
        thread.start()

        // Get the HandlerThread's Looper and use it for our Handler
        val serviceLooper = thread.looper
        serviceHandler = ServiceHandler(serviceLooper)
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Create a notification channel for call notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.app_name)
            // Every NotificationCompat.Builder in this class must use this channel id string. A
            // different id would post to a channel that was never created.
            val channel = NotificationChannel(
                "selrivo_bah_calling_channel",
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            // The channel itself is silent. Ringing is played by the service in onPong().
            channel.setSound(null, null)

            notificationManager?.createNotificationChannel(channel)
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)

        // Volume changes and screen-off both only stop the ringtone through CallAudioManager. Any
        // other action that reaches this receiver is ignored.
        volumeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.i(TAG, "in volumePressReceiver()")
                if (intent.action != null) {
                    if (intent.action == "android.media.VOLUME_CHANGED_ACTION" ||
                        intent.action == Intent.ACTION_SCREEN_OFF
                    ) {
                        // stop ringing when power or volume buttons pressed
                        CallAudioManager.getInstance(context).stopRinging()
                    }
                }
            }
        }
        // The receiver is registered on the application context, and onDestroy unregisters it on
        // that same context, so the two calls must stay paired.
        applicationContext.registerReceiver(volumeReceiver, intentFilter)

        mainHandler = Handler(Looper.getMainLooper())

        // Set up audio manager for the call
        val callAudioManager = CallAudioManager.getInstance(this)
        // The current mode and speaker state are saved before anything is changed, so the stored
        // values are the ones from before the call. The device selection is then reset to none,
        // with Earpiece as the default, before updateAudioDeviceState recomputes the device list.
        callAudioManager.savedAudioMode = callAudioManager.audioManager.mode
        callAudioManager.savedIsSpeakerPhoneOn = callAudioManager.audioManager.isSpeakerphoneOn
        callAudioManager.selectedAudioDevice = "none"
        callAudioManager.userSelectedAudioDevice = "none"
        callAudioManager.audioDevices.clear()
        callAudioManager.defaultAudioDevice = "Earpiece"
        callAudioManager.updateAudioDeviceState()
        val focusListener = AudioFocusChangeListener.INSTANCE
        callAudioManager.audioFocusChangeListener = focusListener
        // Asks for transient focus on the voice-call stream. A refused request is only logged, and
        // the call goes ahead without focus.
        if (callAudioManager.audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            Log.d("CallAudioManager", "Audio focus request granted for VOICE_CALL streams")
        } else {
            Log.e("CallAudioManager", "Audio focus request failed")
        }
        val headsetReceiver = callAudioManager.WiredHeadsetReceiver()
        callAudioManager.wiredHeadsetReceiver = headsetReceiver
        callAudioManager.context.registerReceiver(headsetReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
        // Audio device changes are reported back to this service through
        // AudioDeviceChangeListener.
        CallAudioManager.getInstance(this).audioManagerEvents = AudioDeviceChangeListener(this)

        // Set up the notification for foreground service
        val channelBuilder =
            NotificationCompat.Builder(this, "selrivo_bah_calling_channel")
                .setOngoing(true)
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher_new)
                .setContentTitle("Porchlight is running")
                .setCategory(Notification.CATEGORY_SERVICE)

        // Enters the foreground at once with a generic notification under id 12345678.
        // showCallScreen and onUnbind later post the incoming-call notification under the same id,
        // and onBind and onRebind remove it.
        startForeground(12345678, channelBuilder.build())
    }

    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {
        Log.i(
            TAG,
            "Service started#onStartCommand :" + intent.getStringExtra("extra_action")
        )
        // For each start request, hand the intent and the start ID to the service handler
        val msg = serviceHandler?.obtainMessage()
        // The intent is queued on serviceHandler instead of being handled here. onStartCommand
        // therefore returns at once on the main thread, and actions run in arrival order on the
        // background thread.
        msg?.let {
            msg.arg1 = startId
            msg.obj = intent
            serviceHandler?.sendMessage(msg)
        }
        // With START_NOT_STICKY the system does not restart a killed service with a null intent.
        // This matters because the intent parameter is declared non-null.
        return START_NOT_STICKY
    }

    // Handler that receives messages from the thread
    inner class ServiceHandler(looper: Looper) : Handler(looper) {
        /**
         * msg.obj is cast back to the Intent that onStartCommand attached to the message.
         */
        override fun handleMessage(msg: Message) {
            Log.i(TAG, "in ServiceHandler()")
            handleIntent(msg.obj as Intent)
        }
    }

    /**
     * Handles the call actions delivered to the service.
     *
     * @param intent carries the action and its call details
     */
    private fun handleIntent(intent: Intent) {
        Log.d(TAG, "handleIntent")
        // A missing action becomes an empty string, which falls through both when blocks and does
        // nothing.
        val action = intent.getStringExtra("extra_action") ?: ""

        Log.d(TAG, "action -> $action")

        // The first when handles call-lifecycle actions, and each of its branches returns. Only
        // actions it does not match reach the second when, which handles the in-call toggles.
        when (action) {
            "CALL_CANCELLED" -> {
                cleanUpCall()
                Log.i(TAG, "Call cancelled due to error")
                broadcastCallEvent("CALL_CANCELLED")
                return
            }
            "PERMISSION_DENIED" -> {
                // The remote side is told BUSY so it stops waiting. The call is then torn down,
                // and the screen is told the reason.
                val remoteUserId = CallUtils.getRemoteUserSocketId()
                sendCallEventMessage("BUSY", remoteUserId)
                cleanUpCall()
                broadcastCallEvent("PERMISSION_DENIED")
                return
            }
            "CALL_AGAIN" -> {
                // Retries with the local socket id held by CallUtils. If that id is null, an empty
                // string is sent in its place.
                startCalling(CallUtils.localUserSocketId ?: "")
                return
            }
            "LOCAL_HANGUP" -> {
                // isHangupSent stops a repeated hangup, for example from both the screen and the
                // notification action, from reporting ENDED to the server twice. Cleanup and the
                // broadcast still run every time.
                if (!isHangupSent) {
                    isHangupSent = true
                    sendEndedMessage()
                }
                cleanUpCall()
                broadcastCallEvent("LOCAL_HANGUP")
                return
            }
            "MAKE_CALL" -> {
                handleMakeCallIntent(intent)
                return
            }
            "REMOTE_BUSY" -> {
                val callAudioManager = CallAudioManager.getInstance(this)
                Log.d("CallAudioManager", "playBusyTone()")
                // The busy tone lasts 1000 ms. It is started before cleanUpCall, which only posts
                // its work to the main thread.
                callAudioManager.toneGenerator.startTone(ToneGenerator.TONE_SUP_BUSY, 1000)
                cleanUpCall()
                broadcastCallEvent("REMOTE_BUSY")
                return
            }
            "DENY_CALL" -> {
                val remoteUserId = CallUtils.getRemoteUserSocketId()
                sendCallEventMessage("BUSY", remoteUserId)
                // endUserJid is set only once a make-call intent has been handled. A deny that
                // arrives before that skips the REJECTED metric, but it still sends BUSY and
                // cleans up.
                if (this::endUserJid.isInitialized) {
                    sendCallMetrics(
                        callId,
                        endUserJid,
                        SharedPreferenceManager.instance.userJidFromPreference,
                        "REJECTED"
                    )
                }
                cleanUpCall()
                broadcastCallEvent("DENY_CALL")
                AppController.getInstance().eventbus.post(
                    CustomMetricEvent(
                        "Resident Calling",
                        CommonUtility.buildNotificationMap("deny", null, null)
                    )
                )
                return
            }
            "CALL_MESSAGE_RECEIVED" -> {
                handleCallingMessage(intent)
                return
            }
            "REMOTE_HANGUP" -> {
                // A missed call notification is shown only when the call never connected and this
                // device was the callee. In that case callSessionId holds the remote jid; outgoing
                // calls store the local user's jid there instead.
                if (!CallUtils.isCallConnected() && this::endUserJid.isInitialized &&
                    CallUtils.callSessionId == endUserJid
                ) {
                    showMissedCallNotification()
                    Log.w(TAG, "insertMissedCallLog --- ACTION_REMOTE_HANGUP")
                }
                cleanUpCall()
                Log.i(TAG, "User disconnected the call")
                broadcastCallEvent("REMOTE_HANGUP")
                return
            }
            "ANSWER_CALL" -> {
                // Answering needs an audio call and a granted RECORD_AUDIO permission. Without
                // both, nothing is sent to the remote, but the ACCEPTED metric and the approve
                // event below are still recorded.
                if (this::callType.isInitialized && callType == "audio" && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    // The init message carries the call type to the remote socket, and ATTENDED
                    // follows it. Ringing then stops, and the camera start and server notify tasks
                    // are queued.
                    val remoteUserId = CallUtils.getRemoteUserSocketId()
                    if (isClientReady(webRtcClient)) {
                        webRtcClient?.let { client ->
                            val type = callType
                            val messagingClient = client.messagingClient
                            val payload = JSONObject()
                            try {
                                payload.put("type", type)
                                messagingClient.sendMessage(remoteUserId, "init", payload)
                            } catch (e: JSONException) {
                                Logger.logException("MessagingClient", e)
                            }
                        }
                        sendCallEventMessage("ATTEND", remoteUserId)
                        // Set up an audio device and speaker correctly
                        CallAudioManager.getInstance(this).stopRinging()
                        runPendingClientTasks()
                        android.util.Log.d("CallUtils", "setIsCallAttended: true")
                    }
                }

                if (this::endUserJid.isInitialized) {
                    sendCallMetrics(
                        callId,
                        endUserJid,
                        SharedPreferenceManager.instance.userJidFromPreference,
                        "ACCEPTED"
                    )
                }

                AppController.getInstance().eventbus.post(
                    CustomMetricEvent(
                        "Resident Calling",
                        CommonUtility.buildNotificationMap("approve", null, null)
                    )
                )
                return
            }
            "CANCEL_CALL_AGAIN" -> {
                cleanUpCall()
                return
            }

            else -> {
                // Do nothing
            }
        }
        // The in-call toggles run inside a catch-all, so a failure while muting or switching the
        // speaker is logged instead of escaping the handler thread.
        try {
            when (action) {
                "SET_MUTE_AUDIO" -> {
                    // The call screen sends whether it is muted; the task takes whether the
                    // microphone stays on, its negation. For example, extra true sends mute true.
                    val isLocalAudioNeeded = intent.getBooleanExtra("extra_boolean_value", false)
                    if (isClientReady(webRtcClient)) {
                        webRtcClient?.let { client ->
                            WebRtcClient.executor.execute(MuteAudioTask(client, !isLocalAudioNeeded))
                        }
                    }
                }
                "SET_SPEAKER" -> {
                    // Switches the speaker by setting AudioManager's speakerphone flag directly. A
                    // missing extra means speaker off.
                    val isLoudSpeakerNeeded = intent.getBooleanExtra("extra_boolean_value", false)
                    val callAudioManager = CallAudioManager.getInstance(this)
                    Log.d("CallAudioManager", "enable LoudSpeaker: $isLoudSpeakerNeeded")
                    callAudioManager.audioManager.isSpeakerphoneOn = isLoudSpeakerNeeded
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Handles the call signalling messages: incoming calls, reconnections and
     * call endings sent by the remote user.
     *
     * @param intent represent the call messages and provide the call status
     */
    private fun handleCallingMessage(intent: Intent) {

        // Every extra defaults to an empty string, so a missing field compares unequal to real
        // values below instead of throwing.
        val callerType = intent.getStringExtra("extra_call_type") ?: ""
        val direction = intent.getStringExtra("extra_call_direction") ?: ""
        val from = intent.getStringExtra("caller_id") ?: ""
        val soketid = intent.getStringExtra("socket_id") ?: ""
        val message = intent.getStringExtra("call_status_message") ?: ""
        val callerDevice = intent.getStringExtra("caller_device") ?: ""

        val messageCallId = intent.getStringExtra("call_id") ?: ""
        val username = intent.getStringExtra("caller_name") ?: ""
        val flat = intent.getStringExtra("caller_flat") ?: ""
        val soceity = intent.getStringExtra("caller_society") ?: ""
        val img = intent.getStringExtra("caller_img") ?: ""

        // A caller answered ENGAGED (below) leaves the current call's id, caller name and kind as they are.
        if (!(message == "CALLING" && direction == "incoming_call" && CallUtils.isOnGoingAudioCall())) {
            callId = messageCallId
            callerName = username
            isR2gCall = intent.getBooleanExtra("is_r2g_call", false)
        }
        // The RECEIVED metric is sent for every calling message, whatever its status, using that
        // message's own call id and sender.
        sendCallMetrics(
            messageCallId,
            from,
            SharedPreferenceManager.instance.userJidFromPreference,
            "RECEIVED"
        )
        val callID = messageCallId
        Log.i(
            TAG,
            "user jid: $from call type: $callerType" +
                " call direction :$direction SocketId: $soketid" +
                " CallStatusMessage: $message CallerDevice :$callerDevice" + "CallId :" + callID
        )

        // A CALLING message is an incoming call. If no audio call is going on, it is rebuilt as a
        // MAKE_CALL intent with the same details and handled directly on this thread. Otherwise
        // the caller is told ENGAGED, and the user only sees a missed call notification with the
        // new caller's name.
        if (message == "CALLING" && direction == "incoming_call") {
            val id = messageCallId
            if (!CallUtils.isOnGoingAudioCall()) {
                Log.d(TAG, "INCOMING CALL")

                // This local intent shadows the method parameter. Calls that arrive this way
                // always have is_r2g_call set to false.
                val intent = Intent()
                intent.putExtra("extra_action", "MAKE_CALL")
                intent.putExtra("caller_id", from)
                intent.putExtra("extra_call_type", callerType)
                intent.putExtra("extra_call_direction", "incoming_call")
                intent.putExtra("is_r2g_call", false)
                intent.putExtra("caller_device", callerDevice)
                intent.putExtra("socket_id", soketid)
                intent.putExtra("call_id", id)
                intent.putExtra("call_status_message", message)
                intent.putExtra("caller_name", username)
                intent.putExtra("caller_society", soceity)
                intent.putExtra("caller_flat", flat)
                intent.putExtra("caller_img", img)
                handleMakeCallIntent(intent)
            } else {
                sendCallEventMessage("ENGAGED", soketid)
                Log.w(TAG, "insertMissedCallLog --- handleCallingMessage")
                showMissedCallNotification(username)
            }
        } else if (message == "RECONNECT") {

            // On RECONNECT, the CallUtils remote socket id is replaced only when the message comes
            // from the device recorded for the call. The client's own remoteUserId is replaced in
            // every case. The current connection state is then echoed back to the new socket.
            if (callerDevice == CallUtils.callerDevice) {
                // update end user socket id if the call is reconnected from the caller device
                Log.i(
                    TAG,
                    String.format(
                        "End user socket id changed from: %s to : %s",
                        CallUtils.getRemoteUserSocketId(),
                        soketid
                    )
                )
                CallUtils.setRemoteUserId(soketid)
            }
            // Update the remoteSocketId if it is mismatching due to any reason.
            webRtcClient?.remoteUserId = soketid
            sendCallEventMessage("RECONNECT", soketid)
        } else if (message == "ENDED") {

            // ENDED is acted on only when its call type and device match the current call. The
            // reconnect timer is dropped, and the hangup goes back through sendCallAction so it
            // runs as a separately queued action.
            if (this::callType.isInitialized && callerType == callType && callerDevice == CallUtils.callerDevice) {
                Log.w(TAG, " handleonCallEndedMessage called")
                mainHandler?.removeCallbacks(reconnectTimeoutRunnable)
                sendCallAction(this, "REMOTE_HANGUP")
            }
        }
    }

    /**
     * Sets up a new call from the intent: stores the call details, then either
     * waits for the caller (incoming call) or shows the calling screen (outgoing call),
     * and initializes webrtc.
     *
     * @param intent object
     */
    fun handleMakeCallIntent(intent: Intent) {
        // callType is set first because initWebRtcClient and showCallScreen read it. A missing
        // extra leaves it as an empty string, which showCallScreen treats as not audio.
        callType = intent.getStringExtra("extra_call_type") ?: ""
        Log.i(
            TAG,
            "call type assigned: $callType"
        )
        callDirection = intent.getStringExtra("extra_call_direction")
        isR2gCall = intent.getBooleanExtra("is_r2g_call", false)
        endUserJid = intent.getStringExtra("caller_id") ?: ""
        // Each caller detail is overwritten only when its extra exists, so a name set earlier by
        // handleCallingMessage survives an intent without one.
        if (intent.hasExtra("caller_name")) {
            callerName = intent.getStringExtra("caller_name")
        }
        if (intent.hasExtra("caller_flat")) {
            callerFlat = intent.getStringExtra("caller_flat")
        }
        if (intent.hasExtra("caller_society")) {
            callerSociety = intent.getStringExtra("caller_society")
        }
        if (intent.hasExtra("caller_img")) {
            callerImage = intent.getStringExtra("caller_img")
        }
        val soketId = intent.getStringExtra("socket_id")

        callId = intent.getStringExtra("call_id")
        val caller_device = intent.getStringExtra("caller_device")
        android.util.Log.i("CallUtils", "set call direction :$callDirection")
        // Direction, type and id are mirrored into CallUtils so that code outside this service
        // sees the same call.
        CallUtils.callDirection = callDirection
        CallUtils.callType = callType
        CallUtils.callId = callId
        // Direction: initiate : outgoing call , incoming call : receive : participant.
        if (callDirection == "incoming_call") {
            // For an incoming call, callSessionId holds the remote jid. REMOTE_HANGUP compares
            // against it when deciding whether to show a missed call notification.
            CallUtils.callSessionId = endUserJid
            CallUtils.setRemoteUserId(soketId)
            CallUtils.callerDevice = caller_device
            // Incoming calls wait 10000 ms for the caller. onPong() cancels this on user-available and
            // arms a 60000 ms runnable in its place.
            serviceHandler?.postDelayed(incomingTimeoutRunnable, 10000L)
        } else { // Outgoing call: the one trying to call
            // An outgoing call gets an id from CallUtils.getCallId in place of any call_id from
            // the intent. callSessionId then holds the local user's jid.
            callId = CallUtils.getCallId(endUserJid)
            sendCallMetrics(
                callId,
                endUserJid,
                SharedPreferenceManager.instance.userJidFromPreference,
                "ATTEMPTED"
            )

            CallUtils.callSessionId = SharedPreferenceManager.instance.userJidFromPreference
            // The incoming side shows nothing yet. onPong later raises its notification through
            // showCallScreen.
            showCallScreen() // Show calling screen for outgoing call.
        }
        // Both guards are reset before the client is touched, so a new call can report ENDED
        // again.
        isHandlingCall.set(false)
        isHangupSent = false
        // If a client already exists, this only pings the remote. Otherwise the client is built,
        // and the call continues through the RtcListener callbacks on this service.
        initWebRtcClient(
            callType,
            this as RtcListener
        ) // Initialize webrtc to start call tasks.
    }

    /**
     * Initializes the webrtc client with the stun and turn servers, or pings the
     * remote user if the client already exists.
     *
     * @param type of the call
     */
    fun initWebRtcClient(type: String, rtcListener: RtcListener) {
        Log.i(
            TAG,
            "in initWebRtcClient(), CallType : $type"
        )

        // The field is copied to a local so that the null check and the ping use the same
        // instance.
        val client = webRtcClient
        if (client == null) {
            // A new EglBase is created for each new client and handed to it.
            eglBase = EglBase.create()
            Log.d(TAG, "init() -- initializing the web rtc instance ")
            val peerConnParams = PeerConnectionParameters()

            // These parameters set videoCallEnabled true, audioOnly false and 640x360 VP9 at 30
            // fps whatever callType is.
            peerConnParams.let {
                it.videoCallEnabled = true
                it.deviceID =
                    CallUtils.callType
                it.audioOnly = false
                it.videoHeight = 360
                it.videoWidth = 640
                it.videoFps = 30
                it.videoCodec = "VP9"
                it
            }

            val preferenceManager = SharedPreferenceManager.instance
            // Server addresses come from shared preferences. An absent signalServerDomain is
            // passed on as an empty string.
            val signalServerUrl = preferenceManager.preferences.getString("signalServerDomain", "")

            val stunTurnServers = ArrayList<PeerConnection.IceServer>()
            val stunsJson = preferenceManager.preferences.getString("stuns", "")
            // Gson returns null for an empty string, so an absent stun or turn list adds no
            // servers. Malformed JSON makes fromJson throw.
            val stunServers: ArrayList<String>? = Gson().fromJson(stunsJson, StunListTypeToken().type)
            android.util.Log.d("WebRtcUtils", stunServers?.toString() ?: "stunServers is empty")
            val turnsJson = CommonUtility.trimOrEmpty(preferenceManager.preferences.getString("turns", ""))
            val turnServers: ArrayList<Turn>? = Gson().fromJson(turnsJson, TurnListTypeToken().type)
            if (turnServers == null) {
                android.util.Log.d("WebRtcUtils", "turnServerList is empty")
            } else {
                for (turn in turnServers) {
                    android.util.Log.d("WebRtcUtils", turn.url)
                }
            }
            // STUN entries need only a URL, while TURN entries also carry a username and
            // credential. STUN servers are listed first: for example, two stuns and one turn give
            // an ICE list of three with the turn last.
            if (stunServers != null) {
                for (stunServer in stunServers) {
                    stunTurnServers.add(PeerConnection.IceServer.builder(stunServer).createIceServer())
                }
            }
            if (turnServers != null) {
                for (turn in turnServers) {
                    stunTurnServers.add(
                        PeerConnection.IceServer.builder(turn.url)
                            .setUsername(turn.username)
                            .setPassword(turn.credential)
                            .createIceServer()
                    )
                }
            }
            // The client reports back through rtcListener, which handleMakeCallIntent passes as
            // this service.
            webRtcClient = WebRtcClient(
                rtcListener,
                signalServerUrl,
                peerConnParams,
                applicationContext,
                eglBase,
                stunTurnServers
            )
        } else {
            // An existing client is not rebuilt. The remote socket stored in CallUtils is pinged
            // with this call's type instead.
            client.sendPing(
                CallUtils.getRemoteUserSocketId(),
                type,
                "android"
            )
        }
    }

    /**
     * Update call microphone hold status.
     *
     * @return true if call hold is initiated, false otherwise.
     */
    fun updateCallHold(): Boolean {
        // Hold follows the audio mode. While the client exists and CallAudioManager reports
        // communication mode, a CallHoldTask(true) is queued once and Call on hold is broadcast.
        // When either condition turns false, a CallHoldTask(false) and ON_RESUME follow once.
        if (webRtcClient != null && CallAudioManager
                .getInstance(this)
                .isInCommunicationMode()
        ) {

            // compareAndSet makes each transition happen once. For example, if three ticks in a
            // row find communication mode, only the first queues a task and broadcasts.
            if (isOnHold.compareAndSet(false, true)) {
                webRtcClient?.let { client -> WebRtcClient.executor.execute(CallHoldTask(client, true)) }

                this.broadcastCallStatus("Call on hold")
            }
        } else {
            if (isOnHold.compareAndSet(true, false)) {
                webRtcClient?.let { client -> WebRtcClient.executor.execute(CallHoldTask(client, false)) }
                broadcastCallStatus("ON_RESUME")
            }
        }

        // Returns the flag after any change, so true means the call is now on hold.
        return isOnHold.get()
    }

    // ----------------------------------------------------------------------------------------------------//
    // ---------------------------------------- WEBRTC TASKS --------------------------------------------  //
    // --------------------------------------------------------------------------------------------------  //

    /* Check if client is null */
    fun isClientReady(client: WebRtcClient?): Boolean {
        // This is only a null check that logs. Callers still use safe calls afterwards, because a
        // mutable property cannot be smart cast.
        return if (client != null) {
            true
        } else {
            Log.e(TAG, "WebRtc client is null")
            false
        }
    }

    /** Sends the call status to the server. */
    fun sendCallStatusApi(socketId: String, callstatus: String) {
        // Builds the status map for the server, sent as-is with callAttendStatus and callTime
        // fixed to 0 and callerDevice fixed to android.
        Log.d(TAG, "Call status $callstatus")
        val eventParam = HashMap<String, Any?>()
        eventParam["callAttendStatus"] = "0"
        // callId falls back to a newly generated id for endUserJid. If neither exists, the key is
        // left out.
        val callaid = callId
        if (callaid != null) {
            eventParam["callId"] = callaid
        } else if (this::endUserJid.isInitialized) {
            val callId = CallUtils.getCallId(endUserJid)
            eventParam["callId"] = callId
        }
        eventParam["callStatus"] = callstatus
        eventParam["callTime"] = "0"
        if (this::callType.isInitialized) {
            eventParam["callType"] = callType
        }
        eventParam["callerDevice"] = "android"
        val fromUser = SharedPreferenceManager.instance.userJidFromPreference
        eventParam["fromUser"] = fromUser
        eventParam["socketId"] = socketId
        // duration is the end time minus the start time, in milliseconds. A call that never
        // connected sends 0, 0 and 0, while a start of 5000 and an end of 35000 give 30000.
        eventParam["startTime"] = callStartTime
        eventParam["endTime"] = callEndTime
        eventParam["duration"] = callEndTime - this.callStartTime
        if (this::endUserJid.isInitialized) {
            eventParam["toUser"] = endUserJid
        }
        Log.w(TAG, "sendCallApi $eventParam")

        // The profile fields are added only when a profile is loaded. The map is then sent on the
        // communication manager's executor, so this method returns before the request is made.
        val communicationManager = CommunicationManager.instance
        val userProfile = communicationManager.userProfile
        if (userProfile != null) {
            eventParam["userid"] = userProfile.userid
            eventParam["flatid"] = userProfile.activeFlat
        }
        communicationManager.mBusinessExecutor.execute(
            CommunicationEngineSendTask(communicationManager, eventParam, isR2gCall)
        )
    }

    /**
     * Sends an engaged, reconnect, received, busy, ended or attended message
     *
     * @param callStatus the call related messages
     * @param toUser     remote user's socket id
     */
    fun sendCallEventMessage(callStatus: String, toUser: String) {
        // Nothing is sent without a client, and a status not listed below is ignored.
        if (!isClientReady(webRtcClient)) return

        // Each branch sends the status to toUser with callType and device android in the payload.
        // Every branch except RECONNECT then records the sent status as the messaging client's
        // connectionState. ATTEND goes out under the name ATTENDED.
        when (callStatus) {
            "ENGAGED" -> {
                webRtcClient?.let { client ->
                    val type = callType
                    // The static WebRtcClient.log buffer gets one line for each ENGAGED, RECEIVED,
                    // BUSY and ATTEND send.
                    WebRtcClient.log = WebRtcClient.log.append("\n").append("LOG - ")
                        .append("WebRtcClient").append(" ").append("sendCallEngagedMessage ").append(toUser)
                    try {
                        val payload = JSONObject()
                        payload.put("callType", type)
                        payload.put("callerDevice", "android")
                        val messagingClient = client.messagingClient
                        messagingClient.sendMessage(toUser, "ENGAGED", payload)
                        messagingClient.connectionState = "ENGAGED"
                    } catch (e: JSONException) {
                        Logger.logException("com.zalderio.webrtc.WebRtcClient", e)
                    }
                }
                return
            }

            "RECONNECT" -> {
                webRtcClient?.let { client ->
                    val type = callType
                    try {
                        val payload = JSONObject()
                        payload.put("callType", type)
                        payload.put("callerDevice", "android")
                        // RECONNECT resends the last recorded state as the message type. For
                        // example, after an ATTENDED send it sends ATTENDED again with
                        // connectionState ATTENDED, so the peer learns where the call stood.
                        payload.put("connectionState", client.messagingClient.connectionState)
                        val messagingClient = client.messagingClient
                        messagingClient.sendMessage(toUser, messagingClient.connectionState, payload)
                    } catch (e: JSONException) {
                        Logger.logException("com.zalderio.webrtc.WebRtcClient", e)
                    }
                }
                return
            }

            "RECEIVED" -> {
                webRtcClient?.let { client ->
                    val type = callType
                    WebRtcClient.log = WebRtcClient.log.append("\n").append("LOG - ")
                        .append("WebRtcClient").append(" ").append("sendCallReceivedMessage ").append(toUser)
                    try {
                        val payload = JSONObject()
                        payload.put("callType", type)
                        payload.put("callerDevice", "android")
                        val messagingClient = client.messagingClient
                        messagingClient.sendMessage(toUser, "RECEIVED", payload)
                        messagingClient.connectionState = "RECEIVED"
                    } catch (e: JSONException) {
                        Logger.logException("com.zalderio.webrtc.WebRtcClient", e)
                    }
                }
                return
            }

            "BUSY" -> {
                webRtcClient?.let { client ->
                    val type = callType
                    WebRtcClient.log = WebRtcClient.log.append("\n").append("LOG - ")
                        .append("WebRtcClient").append(" ").append("sendCallBusyMessage ").append(toUser)
                    try {
                        val payload = JSONObject()
                        payload.put("callType", type)
                        payload.put("callerDevice", "android")
                        val messagingClient = client.messagingClient
                        messagingClient.sendMessage(toUser, "BUSY", payload)
                        messagingClient.connectionState = "BUSY"
                    } catch (e: JSONException) {
                        Logger.logException("com.zalderio.webrtc.WebRtcClient", e)
                    }
                }
                return
            }

            "ENDED" -> {
                webRtcClient?.let { client ->
                    val type = callType
                    try {
                        val payload = JSONObject()
                        payload.put("callType", type)
                        payload.put("callerDevice", "android")
                        val messagingClient = client.messagingClient
                        messagingClient.sendMessage(toUser, "ENDED", payload)
                        messagingClient.connectionState = "ENDED"
                    } catch (e: JSONException) {
                        Logger.logException("com.zalderio.webrtc.WebRtcClient", e)
                    }
                }
                return
            }

            "ATTEND" -> {
                webRtcClient?.let { client ->
                    val type = callType
                    WebRtcClient.log = WebRtcClient.log.append("\n").append("LOG - ")
                        .append("WebRtcClient").append(" ").append("sendCallAttendedMessage ").append(toUser)
                    try {
                        val payload = JSONObject()
                        payload.put("callType", type)
                        payload.put("callerDevice", "android")
                        val messagingClient = client.messagingClient
                        messagingClient.sendMessage(toUser, "ATTENDED", payload)
                        messagingClient.connectionState = "ATTENDED"
                    } catch (e: JSONException) {
                        Logger.logException("com.zalderio.webrtc.WebRtcClient", e)
                    }
                }
                return
            }
        }
    }
    /**
     * Sends the calling status, plays the calling tone and starts the outgoing call timers
     *
     * @param callId socket id sent with the call status
     */
    fun startCalling(callId: String) {
        // The CALLING status reaches the server only when connectivity is available. The local
        // tone and the timers start either way.
        if (ConnectivityUtil.isConnected()) {
            // When the call is initiated and the net is not available the message has not to be send.
            sendCallStatusApi(callId, "CALLING")
        }

        // The camera start and server notify tasks are queued before the tone starts.
        runPendingClientTasks()

        // Start calling tone
        val callAudioManager = CallAudioManager.getInstance(this)
        // Any earlier player is released before the new one replaces it, so at most one calling
        // tone loops at a time.
        callAudioManager.mediaPlayer?.release()
        val player = MediaPlayer()
        callAudioManager.mediaPlayer = player
        // The tone loops on the voice-call stream, the same stream onCreate requested focus for.
        // Any error while preparing it is logged, and the call goes on without a tone.
        player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
        player.isLooping = true
        val toneUri = Uri.parse(FileUtils.getRawResourceUri(R.raw.selrivo_notification_tone))
        try {
            player.setDataSource(callAudioManager.context, toneUri)
            player.prepare()
            player.start()
        } catch (e: IllegalArgumentException) {
            Log.e("CallAudioManager", e.toString())
        } catch (e: SecurityException) {
            Log.e("CallAudioManager", e.toString())
        } catch (e: IllegalStateException) {
            Log.e("CallAudioManager", e.toString())
        } catch (e: IOException) {
            Log.e("CallAudioManager", e.toString())
        }

        // start the outgoing call timeout
        mainHandler?.postDelayed(callTimeoutRunnable, 60000L)
        // After 10000 ms the call status runnable runs, unless onCallReceived has removed it
        // because the callee acknowledged.
        mainHandler?.postDelayed(callStatusRunnable, 10000L)
        // Update call status text
        CallUtils.setCallStatus("Calling... \n Trying to Connect")
    }

    /**
     * Queues a call metric for the given call action.
     */
    fun sendCallMetrics(
        callId: String?,
        user: String,
        xmpp: String?,
        action: String
    ) {

        // The metric name comes from the remote id. An id containing rapp gives R2R_CALL,
        // otherwise one containing gapp gives G2R_CALL, otherwise the name is empty; rapp wins if
        // both appear.
        val metricName =
            if (user.contains("rapp")) "R2R_CALL"
            else if (user.contains("gapp")) "G2R_CALL"
            else ""

        val metricsManager = MetricsManager.instance
        val trimmedCallId = CommonUtility.trimOrEmpty(callId)
        val trimmedUser = CommonUtility.trimOrEmpty(user)
        val trimmedXmpp = CommonUtility.trimOrEmpty(xmpp)
        // The task runs on the metrics manager's executor. If that executor is null, the safe call
        // drops the metric without a log line.
        metricsManager.businessExecutor?.execute(
            CallMetricTask(
                trimmedCallId,
                action,
                trimmedUser,
                trimmedXmpp,
                "",
                metricsManager,
                metricName
            )
        )
    }

    /** To Send analytics for r2g call & voip call
     *
     * @param param status of call
     */
    fun sendR2gAnalytics(param: String) {
        // Posts one actions entry on the app event bus under the name r2g voip.
        val eventParams: MutableMap<String, String> = HashMap()
        eventParams["actions"] = param
        AppController.getInstance().eventbus.post(CustomMetricEvent("r2g voip", eventParams))
    }

    /**
     * Show calling screen based on call types
     */
    fun showCallScreen() {
        // Only audio calls get a screen or a notification. Any other type leaves this method
        // without doing anything.
        if (callType == "audio") {
            // Marking the audio call as ongoing here is what makes a second incoming CALLING
            // message get ENGAGED in handleCallingMessage.
            CallUtils.setIsOnGoingAudioCall(true)

            // Setting the audio to earpiece
            val setEarpieceRunnable = SetEarpieceRunnable(this)
            // Earpiece routing is posted to the main thread through SetEarpieceRunnable.
            ThreadUtils.mainHandler.post(setEarpieceRunnable)

            if (callDirection == "incoming_call") {
                val incomingCallNotification = buildIncomingCallNotification(
                        callType,
                        "incoming_call", endUserJid, callerName, true
                    )

                // The incoming notification replaces the generic one under the same id. Its
                // full-screen intent can open the call screen over the lock screen.
                startForeground(12345678, incomingCallNotification)
                AppController.getInstance().eventbus.post(
                    CustomMetricEvent(
                        "Resident Calling",
                        CommonUtility.buildNotificationMap(null, "TRUE", null)
                    )
                )
            } else {
                // Outgoing calls open AudioCallActivity with the call details. NEW_TASK together
                // with CLEAR_TASK starts it in a fresh task with no earlier activities.
                val audioCallIntent = Intent(this, AudioCallActivity::class.java)
                audioCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                audioCallIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                audioCallIntent.putExtra("caller_id", endUserJid)
                audioCallIntent.putExtra("caller_name", callerName)
                audioCallIntent.putExtra("caller_flat", callerFlat)
                audioCallIntent.putExtra("caller_society", callerSociety)
                audioCallIntent.putExtra("caller_img", callerImage)

                audioCallIntent.putExtra(
                    "extra_call_type",
                    callType
                )
                audioCallIntent.putExtra(
                    "extra_call_direction",
                    callDirection
                )
                audioCallIntent.putExtra("caller_device", CallUtils.callerDevice)
                audioCallIntent.putExtra("call_id", callId)
                audioCallIntent.putExtra("is_r2g_call", isR2gCall)
                startActivity(audioCallIntent)
            }
        }
    }

    /**
     * Build the incoming call notification for audio and video calls
     * with Deny, Answer actions.
     *
     * @param callType      type of the call
     * @param callDirection incoming/outgoing
     * @param name          peer name
     * @return the pending incoming call notification.
     */
    fun buildIncomingCallNotification(
        callType: String?,
        callDirection: String?,
        callerId: String?,
        name: String?,
        fullScreenNotification: Boolean
    ): Notification {

        val builder: NotificationCompat.Builder
        val callingIntent = Intent()

        notificationTitleBuilder.setLength(0)
        // For example, callType audio gives the title Incoming audio Call, and a null type is
        // appended as the text null.
        val notificationTitle =
            notificationTitleBuilder.append("Incoming ").append(callType).append(" Call")
                .toString()
        val notificationText: String =
            if (CallUtils
                .isCallConnected()
            ) {
                "Call duration: null"
            } else {
                ""
            }
        val icon: Int
        // Any type other than audio gets the video icon.
        if (callType == "audio") {
            icon = R.drawable.ic_call_log_voice_call
        } else {
            icon = R.drawable.ic_call_log_video_call
        }

        // Tapping the notification opens AudioCallActivity whatever the call type. caller_id and
        // call_id are added only for audio calls.
        callingIntent.setClass(this, AudioCallActivity::class.java)
        callingIntent.putExtra(
            "extra_call_direction",
            callDirection
        )
        callingIntent.putExtra("caller_name", callerName)
        callingIntent.putExtra("caller_flat", callerFlat)
        callingIntent.putExtra("caller_society", callerSociety)
        callingIntent.putExtra("caller_img", callerImage)
        callingIntent.putExtra("is_r2g_call", isR2gCall)
        if (callType == "audio") {
            callingIntent.putExtra(
                "caller_id",
                callerId
            )
            callingIntent.putExtra(
                "call_id",
                callId
            )
        }

        // This extra lets the opened activity tell that it was started from the notification.
        callingIntent.putExtra("extra_started_from_notification", true)

        // Request code 0 with FLAG_UPDATE_CURRENT means each build updates the extras of the same
        // pending intent. A mutability flag such as FLAG_IMMUTABLE is required from Android 12 on.
        val pendingActivityIntent =
            PendingIntent
        .getActivity(
        AppController.getAppContext(), 0, callingIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Decline goes straight to this service as DENY_CALL, through createServicePendingIntent
        // with request code 1.
        val denyIntent = Intent(this, WebRtcCallService::class.java)
        denyIntent.putExtra("extra_action", "DENY_CALL")
        val denyPendingIntent = createServicePendingIntent(
            1,
            denyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val context = AppController.getAppContext()
        // Accept opens AudioCallActivity with ANSWER_CALL as an extra under request code 2, so the
        // answer passes through the activity rather than this service.
        val answerIntent = Intent(this, AudioCallActivity::class.java)
        answerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        answerIntent.putExtra("caller_id", endUserJid)
        answerIntent.putExtra("caller_name", callerName)
        answerIntent.putExtra("caller_society", callerSociety)
        answerIntent.putExtra("caller_flat", callerFlat)
        answerIntent.putExtra("caller_img", callerImage)
        answerIntent.putExtra("extra_call_direction", this.callDirection)
        answerIntent.putExtra("caller_device", CallUtils.callerDevice)
        answerIntent.putExtra("call_id", callId)
        answerIntent.putExtra("is_r2g_call", isR2gCall)
        answerIntent.putExtra("extra_action", "ANSWER_CALL")
        Log.d(TAG, "Audio Intent : ${answerIntent.extras}")
        val answerPendingIntent = PendingIntent.getActivity(
            context, 2, answerIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder = NotificationCompat.Builder(
            this@WebRtcCallService,
            "selrivo_bah_calling_channel"
        ).apply {
            setContentIntent(pendingActivityIntent)
            setContentText(notificationText)
            setContentTitle(notificationTitle)
            setContentText(name)
            setOngoing(true)
            setAutoCancel(true)
            setOnlyAlertOnce(true)
            // PRIORITY_MAX and CATEGORY_CALL apply on devices before O. From O on, the channel's
            // IMPORTANCE_HIGH sets how the notification is shown.
            this.priority = NotificationCompat.PRIORITY_MAX
            setCategory(NotificationCompat.CATEGORY_CALL)
            setSmallIcon(icon)
            setWhen(System.currentTimeMillis())
            color = resources.getColor(R.color.color_light_blue)
            addAction(
                R.drawable.ic_call_reject,
                "Decline",
                denyPendingIntent
            )
            addAction(
                R.drawable.ic_call_log_voice_call,
                "Accept",
                answerPendingIntent
            )
            setAutoCancel(true)
        }
        // The full-screen intent is set only when the caller asks for it. showCallScreen passes
        // true, while onUnbind rebuilds the notification without it.
        if (fullScreenNotification) {
            builder.setFullScreenIntent(pendingActivityIntent, true)
        }

        return builder.build()
    }

    /**
     * Builds the notification for a call that is in progress while no activity is bound. Tapping
     * it reopens the audio screen, and its single Hang up action sends LOCAL_HANGUP to this
     * service.
     */
    fun buildOngoingCallNotification(callType: String?, callDirection: String?): Notification {

        val builder: NotificationCompat.Builder
        val notificationIntent = Intent()

        notificationTitleBuilder.setLength(0)
        val notificationTitle =
            notificationTitleBuilder.append("Ongoing ").append(callType).append(" Call")
                .toString()
        val notificationText: String =
            if (CallUtils.isCallConnected()) {
                "Call duration: null"
            } else {
                ""
            }
        val icon: Int =
            if (callType == "audio") {
                R.drawable.ic_call_log_voice_call
            } else {
                R.drawable.ic_call_log_video_call
            }
        val title = callerName

        // Only audio calls get a target class. For any other type, the intent carries extras but
        // no component.
        if (callType == "audio") {
            notificationIntent.setClass(this, AudioCallActivity::class.java)
            notificationIntent.putExtra("extra_call_direction", callDirection)
            notificationIntent.putExtra("caller_id", endUserJid)
            notificationIntent.putExtra("caller_name", callerName)
            notificationIntent.putExtra("caller_flat", callerFlat)
            notificationIntent.putExtra("caller_society", callerSociety)
            notificationIntent.putExtra("caller_img", callerImage)
            notificationIntent.putExtra("call_id", callId)
            notificationIntent.putExtra("is_r2g_call", isR2gCall)
        }
        notificationIntent.putExtra("extra_started_from_notification", true)

        val pendingActivityIntent =
            PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // Request code 2 also appears on the answer intent above. The two do not collide, because
        // one is a service pending intent and the other an activity pending intent.
        val disconnectIntent = createServicePendingIntent(
            2,
            Intent(
                this,
                WebRtcCallService::class.java
            ).apply {
                putExtra("extra_action", "LOCAL_HANGUP")
            }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder = NotificationCompat.Builder(this, "selrivo_bah_calling_channel")
        builder.apply {
            setContentIntent(pendingActivityIntent)
            setContentText(notificationText)
            setContentTitle(notificationTitle)
            setContentText(title)
            setOngoing(true)
            setAutoCancel(true)
            setOnlyAlertOnce(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(icon)
            setWhen(System.currentTimeMillis())
            color = resources.getColor(R.color.color_light_blue)
            addAction(R.drawable.ic_call_reject, "Hang up", disconnectIntent)
        }

        return builder.build()
    }

    fun createServicePendingIntent(
        requestCode: Int, intent: Intent,
        flag: Int
    ): PendingIntent {
        // From O on, the pending intent starts the service as a foreground service, so a tap also
        // works while the app is in the background. onCreate calls startForeground, which that
        // kind of start requires.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent
                .getForegroundService(this, requestCode, intent, flag)
        } else {
            PendingIntent.getService(this, requestCode, intent, flag)
        }
    }

    /**
     * Queues the camera start and server notify tasks on the webrtc executor.
     */
    fun runPendingClientTasks() {
        // Both tasks go on WebRtcClient's shared executor in this order. With no client, only an
        // error is logged.
        if (isClientReady(webRtcClient)) {
            webRtcClient?.let { client ->
                val executor = WebRtcClient.executor
                executor.execute(CameraStartTask(client))
                executor.execute(NotifyServerTask(client, "android_test1"))
            }
        }
    }

    /**
     * Sets the call end time and sends the ended status to the server
     *
     */
    private fun sendEndedMessage() {
        val remoteUserId = CallUtils.getRemoteUserSocketId()
        // The end time is stamped only if the call had started. An unconnected call therefore
        // reports a start and end of 0 and a duration of 0.
        if (callStartTime > 0) {
            callEndTime = System.currentTimeMillis() // calculate are end time
        }
        Log.w(
            TAG,
            "sendEndedMessage called if --  $isHangupSent"
        )
        // The ENDED status is not sent while offline.
        if (ConnectivityUtil.isConnected()) {
            sendCallStatusApi(CallUtils.getRemoteUserSocketId(), "ENDED")
        }
    }

    /**
     * Posts the call clean up to the main thread.
     *
     */
    fun cleanUpCall() {
        // Teardown is posted, not run here, so it completes later on the main thread regardless of
        // what the caller does next.
        val disconnectCallRunnable: Runnable = DisconnectCallRunnable(this)
        ThreadUtils.mainHandler.post(disconnectCallRunnable)
    }

    /**
     * Broadcasts a call event locally.
     *
     * @param event the call event status.
     */
    fun broadcastCallEvent(event: String) {
        // Events such as REMOTE_BUSY or DENY_CALL go under extra_call_event to CALL_STATUS_MESSAGE
        // receivers in this process only.
        val intent = Intent("com.selrivo.user.bah.CALL_STATUS_MESSAGE")
        intent.putExtra("extra_call_event", event)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    fun broadcastCallStatus(event: String) {
        // Status strings such as Connecting, Ringing, Call on hold and ON_RESUME go under
        // call_status on a separate action from the call events.
        val intent = Intent("com.selrivo.user.bah.CALL_STATUS")
        intent.putExtra("call_status", event)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * The caller defaults to the current callerName, and handleCallingMessage passes the new
     * caller's name when the line is busy. A failure while posting is logged and swallowed.
     */
    fun showMissedCallNotification(caller: String? = callerName) {
        try {
            Log.d(TAG, "Created missed call notification")
            val intent = Intent(this, SplashActivity::class.java)
            // Tapping the notification restarts the app from SplashActivity in a cleared task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("is_from_notification", true)

            NotificationHelper(AppController.getInstance()).sendNotification(
                intent, false, false,
                resources.getString(R.string.missed_call),
                caller,
                "p2p_notification_id", null, null
            )
        } catch (e: Exception) {
            Log.w(TAG, e.toString())
        }
    }
//    ---------- RTC LISTENERS ----------

    /**
     * Handles the connection state changes, including reconnection.
     */
    override fun onPeerConnectionStatusChanged(newState: Int) {

        Log.i(TAG, "in onStatusChanged()")

        // States are plain ints from the client, labelled by the log lines: 0 connecting, 1
        // connected, 4 disconnected, and 2 or 3 failed or closed. Any other value is ignored.
        when (newState) {
            0 -> {
                Log.d(TAG, "CONNECTING")
                broadcastCallStatus("Connecting")
            }
            1 -> {
                Log.d(TAG, "CONNECTED")
                val callAudioManager = CallAudioManager.getInstance(this)
                Log.d("CallAudioManager", "stopReconnectingTone()")
                // Whenever the connection comes up, the reconnecting tone and any pending
                // reconnect timeout are stopped.
                callAudioManager.toneGenerator?.stopTone()
                mainHandler?.removeCallbacks(reconnectTimeoutRunnable)

                // CallUtils.isCallConnected separates the first connect from a reconnect. Only the
                // first one cancels the ring timer, starts the one-second timer and switches audio
                // to MODE_IN_COMMUNICATION.
                if (!CallUtils.isCallConnected()) {
                    Log.i(TAG, "Call connected")
                    serviceHandler?.removeCallbacks(missedCallRunnable)
                    // start call timer
                    Log.d(TAG, "Call timer starts")

                    // The start times are stamped once, so a later connect does not reset the
                    // duration.
                    if (callStartElapsedTime == 0L) {
                        callStartElapsedTime = SystemClock.uptimeMillis()
                        callStartTime = System.currentTimeMillis()
                    }
                    mainHandler?.postDelayed(
                        callTimerRunnable,
                        1000L
                    )
                    CallAudioManager.getInstance(this).audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

                    Log.i(
                        "CallAudioManager",
                        "Audio mode to changed to AudioManager.MODE_IN_COMMUNICATION"
                    )
                    CallUtils.setIsCallConnected(true)
                    CallUtils.setCallStatus("Connected")
                    broadcastCallStatus("Connected")
                    updateCallHold()
                    // Only a call marked outgoing_call stops its calling tone and both outgoing
                    // timers here.
                    if (callDirection != "incoming_call" && callDirection == "outgoing_call") {
                        CallAudioManager.getInstance(this).stopCallingTone()
                        mainHandler?.removeCallbacks(callTimeoutRunnable)
                        mainHandler?.removeCallbacks(callStatusRunnable)
                    }
                } else {
                    broadcastCallStatus("Reconnected")
                    CallUtils.setCallStatus("Connected")
                }
            }
            4 -> {
                // A disconnect does not end the call at once. The reconnect runnable fires after
                // 3000 ms unless state 1 arrives first and removes it.
                Log.d(TAG, "DISCONNECTED")

                // Run the reconnect time out and stop the call drop immediately
                mainHandler?.postDelayed(reconnectTimeoutRunnable, 3000L)
                CallUtils.setCallStatus("Reconnecting")
            }
            2, 3 -> {
                // Failure or close ends the call right away, and the reconnect timer is cleared as
                // well.
                Log.d(TAG, "FAILED/CLOSED")

                Log.d(TAG, "onCallDisConnected")
                if (isR2gCall) {
                    sendR2gAnalytics("disconnect")
                }
                cleanUpCall()
                broadcastCallStatus("Disconnected")
                CallUtils.setCallStatus("Disconnected")
                val callAudioManager = CallAudioManager.getInstance(this)
                Log.d("CallAudioManager", "stopReconnectingTone()")
                callAudioManager.toneGenerator?.stopTone()
                mainHandler?.removeCallbacks(
                    reconnectTimeoutRunnable
                )
            }
            else -> {}
        }
    }

    override fun onRemoteVideoMuted() {}

    override fun onCallConversionRequested() {
        Log.i(TAG, "in onCallConversionRequest()")
        // Opens the audio call screen in a new task with the current call's details. It expects a
        // call to be set up already, since endUserJid is read directly.
        val audioCallIntent = Intent(this@WebRtcCallService, AudioCallActivity::class.java)
        audioCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        audioCallIntent.putExtra("caller_id", endUserJid)
        audioCallIntent.putExtra("call_id", callId)
        audioCallIntent.putExtra(
            "extra_call_direction",
            callDirection
        )
        audioCallIntent.putExtra("is_r2g_call", isR2gCall)
        startActivity(audioCallIntent)
    }

    override fun onCallAttended(jsonObject: JSONObject) {
        Log.d(TAG, "onCallAnswered")
        try {
            Log.d(TAG, "Call attended")
            // Missing fields throw JSONException, which is only printed, and nothing changes.
            val from = jsonObject.getString("from")
            val payloadObject = jsonObject.getJSONObject("payload")
            val callType = payloadObject.getString("callType")
            val callerDevice = payloadObject.getString("callerDevice")
            val message = String.format(
                "Attended from :%s Call type : %s CallerDevice : %s", from, callType,
                callerDevice
            )
            Log.i(TAG, message)

            // Firstly check whether the call attend info is received from verified person.
            if (from == webRtcClient?.remoteUserId) {
                // Only an attend from the socket the client is talking to records the device. That
                // device then decides whether later ENDED and RECONNECT messages are treated as
                // this call's.
                CallUtils.callerDevice = callerDevice
            } else {
                Log.e(TAG, "Call Attend received from unknown user")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCallEngaged(jsonObject: JSONObject) {
        Log.d(TAG, "onCallEngaged")
        try {
            Log.d(TAG, "Call Engaged")
            // Every field is read before cleanup, so a message lacking callType or callerDevice
            // leaves the call running.
            val from = jsonObject.getString("from")
            val to = jsonObject.getJSONObject("payload")
            val message = String.format(
                "Engaged from :%s Call type : %s CallerDevice : %s", from, to.getString(
                "callType"
            ), to.getString("callerDevice")
            )
            Log.i(TAG, message)
            cleanUpCall()
            broadcastCallEvent("REMOTE_ENGAGED")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCallReceived(jsonObject: JSONObject) {
        try {
            Log.d(TAG, "Call Acknowledged ")
            val from = jsonObject.getString("from")
            val to = jsonObject.getJSONObject("payload")
            val callType = to.getString("callType")
            val callerDevice = to.getString("callerDevice")
            // The acknowledging socket becomes the remote id. The 10000 ms status runnable is
            // cancelled because the callee is reachable.
            CallUtils.setRemoteUserId(from)
            val message = String.format(
                "Ack from :%s Call type : %s CallerDevice : %s", from, callType,
                callerDevice
            )
            Log.i(TAG, message)
            broadcastCallStatus("Ringing")
            mainHandler?.removeCallbacks(callStatusRunnable)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCallBusy(jsonObject: JSONObject) {
        Log.d(TAG, "onCallBusy")
        try {
            Log.d(TAG, "Call Busy")
            val from = jsonObject.getString("from")
            val to = jsonObject.getJSONObject("payload")
            val message = String.format(
                "Busy from :%s Call type : %s CallerDevice : %s", from, to.getString(
                "callType"
            ), to.getString("callerDevice")
            )
            Log.i(TAG, message)
            // Busy is routed back through sendCallAction, so the busy tone and the teardown run as
            // a queued REMOTE_BUSY action.
            sendCallAction(this, "REMOTE_BUSY")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCallEnded(jsonObject: JSONObject) {
        Log.d(TAG, "onCallEnded")
        Log.d(TAG, "Call Ended")
        // The recorded device is read before parsing begins.
        val callerDevice = CallUtils.callerDevice
        try {
            val from = jsonObject.getString("from")
            val to = jsonObject.getJSONObject("payload")
            val callType = to.getString("callType")
            val endedCallerDevice = to.getString("callerDevice")
            val message = String.format(
                "Ended from :%s Call type : %s CallerDevice : %s", from, callType,
                endedCallerDevice
            )
            Log.i(TAG, message)

            // An end is honoured only if both the call type and the device match. An ENDED from
            // another device is logged and ignored.
            if (callType == this.callType && endedCallerDevice == callerDevice) {
                sendCallAction(this, "REMOTE_HANGUP")
            } else {
                Log.e(
                    TAG,
                    "unknown user  send the call ended message actual callType:" + this.callType +
                        "temp  call type :" + callType + " actual caller device :" + callerDevice +
                        " temp caller device :" + endedCallerDevice
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.i(TAG, "in onConfigurationChanged()")
        super.onConfigurationChanged(newConfig)
        // Any configuration change marks the service as in the foreground, which onUnbind reads.
        isInForeground = true
    }

    override fun onBind(intent: Intent): IBinder {
        Log.i(TAG, "in onBind()")
        // stopForeground(true) removes the notification as well as the foreground state.
        stopForeground(true)
        isInForeground = false
        return localBinder
    }

    override fun onRebind(intent: Intent) {
        Log.i(TAG, "in onRebind()")
        stopForeground(true)
        if (notificationManager != null) {
            notificationManager?.cancel(12345678)
        }

        isInForeground = false
        // A screen that rebinds after the outgoing timeout is told about it again, from the status
        // saved in CallUtils.
        if (CallUtils.getCallStatus() == "Outgoing call timeout") {
            broadcastCallStatus("Outgoing call timeout")
        }
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.i(TAG, "Last client unbound from service")

        // A notification is raised only while an audio call is marked ongoing. Otherwise the
        // service is left as it is.
        val isNotificationNeeded: Boolean =
            CallUtils.isOnGoingAudioCall()

        if (isNotificationNeeded) {
            val incomingNotification: Notification
            val ongoingAudioNotification: Notification

            // An unconnected incoming call shows the incoming notification under 12345678. A
            // connected call shows the ongoing notification under 87654321 after the other id is
            // cancelled.
            if (!isInForeground && !CallUtils.isCallConnected() && callDirection == "incoming_call") {
                Log.d(TAG, "Starting foreground service")
                incomingNotification = buildIncomingCallNotification(
                        CallUtils.callType,
                        CallUtils.getCallDirection(), CallUtils.callSessionId, callerName, false
                    )
                startForeground(12345678, incomingNotification)

            } else {
                // This branch is reached when isInForeground is true, the call is connected or the
                // direction is not incoming_call.
                if (callDirection == "incoming_call") {
                    if (!CallUtils.isCallConnected()) {
                        incomingNotification = buildIncomingCallNotification(
                            callType,
                            "incoming_call", endUserJid, callerName, false
                        )
                        startForeground(12345678, incomingNotification)

                    } else {
                        Log.d(TAG, "For checking")
                        stopForeground(false)
                        if (notificationManager != null) {
                            notificationManager?.cancel(12345678)
                        }
                        ongoingAudioNotification = buildOngoingCallNotification(
                            CallUtils.callType,
                            CallUtils.getCallDirection()
                        )
                        startForeground(87654321, ongoingAudioNotification)

                    }

                } else {
                    // Reached with any direction other than incoming_call. For example, an
                    // outgoing call that is still ringing fails this test and gets the ongoing
                    // notification. Only an unconnected call whose direction is neither incoming
                    // nor outgoing gets the incoming one.
                    if (!CallUtils.isCallConnected() && callDirection != "outgoing_call") {
                        stopForeground(false)
                        if (notificationManager != null) {
                            notificationManager?.cancel(87654321)
                        }
                        incomingNotification = buildIncomingCallNotification(
                            CallUtils.callType,
                            CallUtils.getCallDirection(), CallUtils.callSessionId, callerName, false
                        )
                        startForeground(12345678, incomingNotification)

                    } else {
                        Log.d(TAG, "For checking2")
                        ongoingAudioNotification = buildOngoingCallNotification(
                            CallUtils.callType,
                            CallUtils.getCallDirection()
                        )
                        startForeground(87654321, ongoingAudioNotification)

                    }
                }
            }
        } else {
            Log.i(TAG, "is notification needed false")
        }

        // Return true if you would like to have the service's onRebind(Intent) method later called when new clients bind to this service.
        return true
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy called")
        // Actions and timers still queued on serviceHandler are dropped, and then the volume
        // receiver from onCreate is unregistered.
        serviceHandler?.removeCallbacksAndMessages(null)

        applicationContext.unregisterReceiver(volumeReceiver)
    }

    override fun onLocalVideoTrack(localStream: VideoTrack) {}
    override fun onRemoteVideoTrack(remoteStream: VideoTrack?) {}
    override fun onRemoteAudioMuted() {
        Log.d(TAG, "onAudioMuted")
        broadcastCallEvent("REMOTE_AUDIO_MUTE")
    }

    override fun onRemoteAudioUnmuted() {
        Log.d(TAG, "onAudioUnMuted")
        broadcastCallEvent("REMOTE_AUDIO_UN_MUTE")
    }

    override fun onPong(jsonObject: JSONObject) {
        Log.d(TAG, "onUserAvailable")

        // Swaps the 10 s wait-for-caller timer for a 60 s ring timer. It stays on serviceHandler
        // so onPeerConnectionStatusChanged() can cancel it there when the call connects.
        serviceHandler?.removeCallbacks(incomingTimeoutRunnable)
        serviceHandler?.postDelayed(
            missedCallRunnable,
            60000L
        )
        // The caller learns that this device is ringing before the ringtone starts.
        sendCallEventMessage("RECEIVED", CallUtils.getRemoteUserSocketId())

        /* Alert the incoming calls*/
        val callAudioManager = CallAudioManager.getInstance(this)
        val toneUri = FileUtils.getRawResourceUri(R.raw.selrivo_notification_tone)
        // The ringtone comes from the app's raw resource. If RingtoneManager returns null, a
        // looping MediaPlayer plays the same resource instead.
        val ringtone = RingtoneManager.getRingtone(callAudioManager.context, Uri.parse(toneUri))
        callAudioManager.ringtone = ringtone
        if (ringtone == null) {
            val player = MediaPlayer.create(callAudioManager.context, R.raw.selrivo_notification_tone)
            callAudioManager.mediaPlayer = player
            player.isLooping = true
            player.start()
        } else {
            // The ring stream is used, so the ring volume applies. Looping is set only on Android
            // P and later, where Ringtone supports it, so older devices play the tone once.
            val attributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING).build()
            try {
                ringtone.audioAttributes = attributes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ringtone.isLooping = true
                }
            } catch (e: IllegalStateException) {
                Log.e("CallAudioManager", "Exception in setting AudioAttributes")
            } catch (e: IllegalArgumentException) {
                Log.e("CallAudioManager", "Exception in setting AudioAttributes")
            } catch (e: NullPointerException) {
                Log.e("CallAudioManager", "Exception in setting AudioAttributes")
            }
            try {
                ringtone.play()
            } catch (e: IllegalStateException) {
                Log.e("CallAudioManager", "Exception playing ringtone")
            }
        }

        // For audio calls, showCallScreen then raises the full-screen incoming notification.
        showCallScreen()
    }

    override fun onRemoteVideoUnmuted() {}
    override fun onCallConversionCancelled() {}
    override fun onCallConversionAccepted() {}
    override fun onCallResume() {
        val callAudioManager = CallAudioManager.getInstance(this)
        Log.d("CallAudioManager", "onResumeCall()")
        // Clears the shared hold flag, stops the hold tone and tells the screen the call has
        // resumed.
        CallUtils.setCallOnHold(false)
        callAudioManager.toneGenerator?.stopTone()
        broadcastCallStatus("ON_RESUME")
        Log.i(TAG, "onResumeCall")
    }

    override fun onCallHold() {
        Log.d(TAG, "onHoldCall")
        val callAudioManager = CallAudioManager.getInstance(this)
        Log.d("CallAudioManager", "onHoldCall()")
        android.util.Log.d("CallUtils", "isCallOnHold: " + CallUtils.isCallOnHold)
        // The waiting tone starts only on the first hold, and a repeated hold only rebroadcasts
        // the status. CallUtils.isCallOnHold is separate from this service's isOnHold, which
        // tracks the hold sent by updateCallHold.
        if (!CallUtils.isCallOnHold) {
            CallUtils.setCallOnHold(true)
            callAudioManager.toneGenerator.startTone(ToneGenerator.TONE_SUP_CALL_WAITING)
        }
        broadcastCallStatus("Call on hold")
        Log.i(TAG, "onHoldCall")
    }

    override fun onCallConversionDeclined() {}
    override fun onSocketIdReceived(currentSocketId: String) {
        Log.i(TAG, "onCallReady called")
        // The first socket id seen starts the call: an outgoing call posts ConnectingRunnable with
        // that id, and an incoming call pings the caller. After isCallInitiated is set, any
        // further ids are handled as socket reconnects.
        if (!isCallInitiated) {
            isCallInitiated = true
            if (callDirection == "outgoing_call") {
                val connectingRunnable: Runnable = ConnectingRunnable(currentSocketId, this)
                ThreadUtils.mainHandler.post(connectingRunnable)
            } else if (callDirection == "incoming_call" && isClientReady(
                    webRtcClient
                )
            ) {
                webRtcClient?.let { client ->
                    client.sendPing(
                        CallUtils.getRemoteUserSocketId(),
                        callType,
                        "android"
                    )
                }
            }
        } else {
            if (isClientReady(webRtcClient)) {
                // A RECONNECT status is skipped when the last used socket id from preferences is a
                // prefix of callId or equals endUserJid. An empty stored id turns off both checks.
                if (!TextUtils.isEmpty(ReadPref().lastUsedSocketId)) {
                    if (!TextUtils.isEmpty(callId) && callId!!.startsWith(ReadPref().lastUsedSocketId)) {
                        return
                    }
                    if (this::endUserJid.isInitialized && endUserJid == ReadPref().lastUsedSocketId) {
                        return
                    }
                }

                if (ConnectivityUtil.isConnected()) { // When the call is initiated and the net is not available the message has not to be send
                    sendCallStatusApi(currentSocketId, "RECONNECT")
                }
            }
        }
    }

    override fun onSocketReconnect(jsonObject: JSONObject) {
        try {
            Log.d(TAG, "onSocketReconnected")
            val from = jsonObject.getString("from")

            // Firstly check whether the onSocketReconnection info is received from verified person.
            val payloadObject = jsonObject.getJSONObject("payload")
            val callerDevice = payloadObject.getString("callerDevice")
            // As in the RECONNECT branch of handleCallingMessage, the remote socket is replaced
            // only for the recorded device. Here the sender id in the message becomes the new
            // socket.
            if (callerDevice == CallUtils.callerDevice) {
                // update end user socket id if the call is reconnected from the caller device
                Log.i(
                    TAG,
                    String.format(
                        "End user socket id changed from: %s to : %s",
                        CallUtils.getRemoteUserSocketId(), from
                    )
                )
                CallUtils.setRemoteUserId(from)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
