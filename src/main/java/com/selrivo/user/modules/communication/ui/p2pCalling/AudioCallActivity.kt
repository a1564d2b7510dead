/*
 * Runs the full-screen audio call screen for peer-to-peer calls handled by WebRtcCallService. It
 * reads the caller details and call direction from the launching intent and shows either the
 * incoming layout (answer and reject) or the ongoing layout. User actions are forwarded to the
 * service as string call actions, and call progress comes back through local broadcasts that
 * MyReceiver turns into status text or an exit. While the activity is started it stays bound to
 * the service so it can read the call start time and hold state for the one-second duration timer.
 * endCallScreen is the common exit path and is guarded so it runs only once.
 */
package com.selrivo.user.modules.communication.ui.p2pCalling

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.platform.p2pCalling.CallAudioManager
import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils
import com.selrivo.user.common.platform.p2pCalling.utils.SharedPreferenceManager
import com.selrivo.user.common.ui.CommonBaseActivity
import com.selrivo.user.lib.Action
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.metrics.entity.MetricData
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationResponseActivityViewModel
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.logging.Log

import app.communication.listeners.AudioDeviceChoiceListener
import app.communication.listeners.SpeakerSwipeTouchListener
import app.notifications.runnables.SubmitMetricRunnable

import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import org.webrtc.ThreadUtils

class AudioCallActivity : CommonBaseActivity(), View.OnClickListener {
    lateinit var retryLayout: RelativeLayout
    lateinit var cancelButton: TextView
    lateinit var callAgainButton: TextView
    /**
     * Last formatted duration, possibly followed by a hold suffix; it is rebuilt on every timer
     * tick and shown in callDetailsView.
     */
    var callTimerText: String? = null
    /**
     * Filled by the view model's flat LiveData; it stays null until that data arrives, and
     * answering and metric submission both depend on it.
     */
    var flat: Flat? = null

    lateinit var answerButton: ImageView

    lateinit var rejectButton: ImageView
    lateinit var societyNameView: android.widget.TextView
    lateinit var callerNameView: android.widget.TextView
    lateinit var callDetailsView: android.widget.TextView
    lateinit var hangupButton: android.widget.RelativeLayout
    lateinit var muteButton: android.widget.ImageView
    lateinit var speakerButton: android.widget.ImageView
    lateinit var profileImage: android.widget.TextView
    lateinit var rippleBackground: RippleBackgroundView
    /**
     * Tracks whether the ripple is running; nothing in this class reads or writes it.
     */
    @JvmField
    var isRippling: Boolean = false
    lateinit var swipeButton: android.widget.ImageView
    lateinit var upArrow1: ImageView
    lateinit var upArrow2: ImageView

    lateinit var downArrow1: ImageView

    lateinit var downArrow2: ImageView

    @JvmField
    var touchStartX: Float = 0f
    @JvmField
    var touchStartY: Float = 0f

    lateinit var ongoingCallLayout: RelativeLayout
    lateinit var incomingCallLayout: RelativeLayout

    /**
     * Caller details taken from the launching intent in onCreate and replaced on every
     * onNewIntent, so each may be null when the extra is absent.
     */
    var callerName: String? = null
    var callerSociety: String? = null
    var callerFlat: String? = null

    /**
     * Main-thread handler created in onCreate; it schedules the duration timer, and endCallScreen
     * and onStop clear every pending message on it.
     */
    var handler: Handler? = null
    /**
     * Set once by endCallScreen through compareAndSet, so repeated end events from broadcasts and
     * clicks finish the activity only once.
     */
    val callEnded = AtomicBoolean(false)
    /**
     * Guards the answer button so ANSWER_CALL is sent at most once, even if the click arrives
     * twice before the buttons are disabled.
     */
    val callAnswered = AtomicBoolean(false)
    /**
     * Flipped to true only when an outgoing call reports "Connecting"; this class never reads it.
     */
    val callConnecting = AtomicBoolean(false)

    /**
     * Elapsed call time in milliseconds, recomputed by the timer each tick; the hangup metric
     * converts it to seconds, so it stays 0 if the timer never ran.
     */
    var callDurationMillis: Long = 0
    var callDirection: String? = null
    var callId: String? = null
    var callerId: String? = null
    /**
     * Base for the duration timer. It is copied from the bound service's start time when the call
     * connects or the service reconnects, and the timer subtracts it from
     * SystemClock.uptimeMillis().
     */
    var callStartTime: Long = 0
    /**
     * Derived from callerId at hangup and used as the metric request type.
     */
    var callType: String? = null

    /**
     * Supplies the flat LiveData and the executor that metric submissions run on.
     */
    lateinit var viewModel: NotificationResponseActivityViewModel
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    var receiver: MyReceiver? = null

    // Updates the call duration text every second while the call is running
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            callDurationMillis = SystemClock.uptimeMillis() - callStartTime
            // Under one second the text is empty; from one hour it reads hours:minutes:seconds,
            // otherwise minutes:seconds. For example, 3,725,000 ms gives 01:02:05 and 125,000 ms
            // gives 02:05, the subtractions removing whole hours and whole minutes before
            // formatting.
            callTimerText = if (callDurationMillis < 1000) "" else if (callDurationMillis >= 3600000) String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(callDurationMillis),
                TimeUnit.MILLISECONDS.toMinutes(callDurationMillis) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        callDurationMillis
                    )
                ),
                TimeUnit.MILLISECONDS.toSeconds(callDurationMillis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        callDurationMillis
                    )
                )
            ) else String.format(
                Locale.getDefault(),
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(callDurationMillis) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(callDurationMillis)
                ),
                TimeUnit.MILLISECONDS.toSeconds(callDurationMillis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        callDurationMillis
                    )
                )
            )
            // When the bound service reports a hold, a second line reading "On Hold" is appended.
            // Without a bound service no suffix is added.
            if (callService != null && callService!!.updateCallHold()) callTimerText =
                callTimerText + "\n On Hold"
            callDetailsView.text = callTimerText
            // The runnable reposts itself each second; the chain stops only when endCallScreen or
            // onStop clears the handler's messages.
            handler!!.postDelayed(this, 1000L)
        }
    }

    /**
     * Ends the screen: only the first caller proceeds. It stops the timer, sets result code 2222,
     * and blinks the status text, so whatever text the caller sets just before or after stays
     * visible during the blink. The activity finishes only when the blink animation ends.
     */
    fun endCallScreen() {
        if (!callEnded.compareAndSet(false, true)) return
        handler?.removeCallbacksAndMessages(null)
        setResult(2222)
        var anim1 = AnimationUtils.loadAnimation(this, R.anim.blink)
        callDetailsView.startAnimation(anim1)

        anim1.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                finish()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * Fills the name view and shows flat and society on two lines; a null flat or society is
     * formatted into the text as it stands.
     */
    fun updateCallerInfo() {
        callerNameView.text = callerName
        societyNameView.text =
            String.format("%s\n%s", callerFlat, callerSociety)
        // Shows the first and last character of the caller's name
        if (callerName != null && callerName!!.length > 0) profileImage.text =
            String.format("%s%s", callerName!![0], callerName!![callerName!!.length - 1])
    }

    /**
     * True only between onServiceConnected and onServiceDisconnected or onStop; the shown code
     * sets it but never reads it.
     */
    var isServiceBound = false
    /**
     * Holds the result of bindService so onStop only unbinds when a bind was actually accepted.
     */
    private var isBindRequested = false
    /**
     * Starts the ripple only if it is not already running, so repeated calls from onNewIntent do
     * not restart it. The four arrow fades are rebuilt and started on every call.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun startRippleAnimation() {
        val ripple = rippleBackground
        if (!ripple.isAnimationRunning) {
            for (view in ripple.rippleViews) {
                view.visibility = View.VISIBLE
            }
            ripple.animatorSet.start()
            ripple.isAnimationRunning = true
        }
        val arrowAnimatorList: MutableList<Animator> = ArrayList()
        val arrowAnimSet: AnimatorSet
        arrowAnimSet = AnimatorSet()
        arrowAnimSet.interpolator = AccelerateDecelerateInterpolator()
        // Each arrow fades from opaque to transparent over one second and repeats forever; the
        // second arrow in each pair starts 100 ms later, giving a staggered pulse.
        val anim: ObjectAnimator = ObjectAnimator.ofFloat(upArrow1, "Alpha", 1f, 0f)
        anim.repeatCount = ObjectAnimator.INFINITE
        anim.repeatMode = ObjectAnimator.RESTART
        anim.startDelay = 0
        anim.setDuration(1000)
        arrowAnimatorList.add(anim)
        val anim2: ObjectAnimator = ObjectAnimator.ofFloat(upArrow2, "Alpha", 1f, 0f)
        anim2.repeatCount = ObjectAnimator.INFINITE
        anim2.repeatMode = ObjectAnimator.RESTART
        anim2.startDelay = 100
        anim2.setDuration(1000)
        arrowAnimatorList.add(anim2)
        val anim3: ObjectAnimator = ObjectAnimator.ofFloat(downArrow1, "Alpha", 1f, 0f)
        anim3.repeatCount = ObjectAnimator.INFINITE
        anim3.repeatMode = ObjectAnimator.RESTART
        anim3.startDelay = 0
        anim3.setDuration(1000)
        arrowAnimatorList.add(anim3)
        val anim4: ObjectAnimator = ObjectAnimator.ofFloat(downArrow2, "Alpha", 1f, 0f)
        anim4.repeatCount = ObjectAnimator.INFINITE
        anim4.repeatMode = ObjectAnimator.RESTART
        anim4.startDelay = 100
        anim4.setDuration(1000)
        arrowAnimatorList.add(anim4)

        arrowAnimSet.playTogether(arrowAnimatorList)
        arrowAnimSet.start()
        // Touch handling on the ripple area is delegated to SpeakerSwipeTouchListener, which
        // receives this activity.
        rippleBackground.setOnTouchListener(SpeakerSwipeTouchListener(this))
    }


    /**
     * Chooses the visible layout from callDirection. Any other value, including null, leaves both
     * layouts as they are, while the speaker icon and the remote-mute text are still applied.
     */
    fun setUpViews() {
        Log.instance.i(TAG, "setUpViews call direction: " + callDirection)
        if (callDirection == "incoming_call") {
            ongoingCallLayout.visibility = View.GONE
            incomingCallLayout.visibility = View.VISIBLE
            callDetailsView.text = getString(R.string.incoming_audio_call)
            retryLayout.visibility = View.GONE
        } else if (callDirection == "outgoing_call") {
            ongoingCallLayout.visibility = View.VISIBLE
            incomingCallLayout.visibility = View.GONE
            callDetailsView.setText(R.string.calling)
        }
        CallUtils.setAudioDeviceIcon(speakerButton,
            CallAudioManager.getInstance(this).selectedAudioDevice,
            "audio")
        // While the remote side has audio muted, that message replaces the direction text set just
        // above.
        if (CallUtils.isVideoCall) {
            callDetailsView.text =
                String.format(getString(R.string.action_remote_audio_mute),
                    callerName
                )
        }
    }

    fun showOngoingCallView() {

        incomingCallLayout.visibility = View.GONE
        ongoingCallLayout.visibility = View.VISIBLE

    }

    /**
     * Handles the two local broadcast actions. CALL_STATUS carries a call_status string that
     * mostly mirrors into CallUtils and the status text. CALL_STATUS_MESSAGE carries a call event
     * that either refreshes the speaker icon, toggles the remote-mute text, or ends the screen.
     */
    inner class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null && intent.action == "com.selrivo.user.bah.CALL_STATUS") {
                val callStatus: String? = intent.getStringExtra("call_status")
                if (callStatus != null) {
                    Log.instance.i(TAG, "received call status: " + callStatus)
                    when (callStatus) {
                        "Outgoing call timeout" -> {
                            // The screen is ended before CANCEL_CALL_AGAIN is sent. The status
                            // text set afterwards still shows, because finishing waits for the
                            // blink animation.
                            endCallScreen()
                            WebRtcCallService.sendCallAction(this@AudioCallActivity, "CANCEL_CALL_AGAIN")
                            CallUtils.setCallStatus("Disconnected")
                            callDetailsView.text = callStatus
                        }
                        "ON_RESUME" -> {
                            CallUtils.setCallStatus("Connected")
                            callDetailsView.text = "Connected"
                        }
                        "Ringing" -> {
                            callDetailsView.text = callStatus
                            CallUtils.setCallStatus(callStatus)
                        }
                        "Call on hold" -> {
                            CallUtils.setCallStatus(callStatus)
                            callDetailsView.text = callStatus
                        }
                        "Disconnected" -> {
                            endCallScreen()
                            CallUtils.setCallStatus(callStatus)
                            callDetailsView.text = callStatus
                        }
                        "Connecting" -> if (callDirection == "outgoing_call") callConnecting.compareAndSet(
                            false,
                            true
                        )
                        "Connected" -> {
                            // The start time comes from the bound service when it is available,
                            // and the timer is posted immediately so the duration appears without
                            // waiting a second.
                            if (callService != null) callStartTime = callService!!.callStartElapsedTime
                            handler!!.postDelayed(timerRunnable, 0)
                            showOngoingCallView()
                            CallUtils.setCallStatus(callStatus)
                            callDetailsView.text = callStatus
                        }
                        "CALL TIME OUT" -> endCallScreen()
                    }
                }
            } else if (intent.action != null && intent.action == "com.selrivo.user.bah.CALL_STATUS_MESSAGE") {
                val action: String? = intent.getStringExtra("extra_call_event")
                Log.instance.i(TAG, "received callAction: " + action)
                if (action != null) when (action) {
                    "AUDIO_DEVICE_CHANGED" ->
                        CallUtils.setAudioDeviceIcon(speakerButton,
                            CallAudioManager.getInstance(context).selectedAudioDevice,
                            "audio")
                    "CALL_CANCELLED" -> {
                        callDetailsView.text = "Disconnected"
                        endCallScreen()
                    }
                    "PERMISSION_DENIED" -> {
                        callDetailsView.text = "Disconnected"
                        endCallScreen()
                    }
                    "LOCAL_HANGUP" -> {
                        callDetailsView.text = "Disconnected"
                        endCallScreen()
                    }
                    "REMOTE_HANGUP" -> {
                        callDetailsView.text = "Disconnected"
                        endCallScreen()
                    }
                    "REMOTE_BUSY" -> {
                        callDetailsView.text = "User Busy"
                        endCallScreen()
                    }
                    "DENY_CALL" -> {
                        callDetailsView.text = "Disconnected"
                        endCallScreen()
                    }
                    "REMOTE_ENGAGED" -> {
                        callDetailsView.text = "Call Engaged"
                        endCallScreen()
                    }
                    "REMOTE_AUDIO_MUTE" -> {
                        // isVideoCall is used here as the remote-audio-muted flag; setUpViews
                        // reads it to keep the mute message after a new intent.
                        CallUtils.isVideoCall = true
                        callDetailsView.text =
                            String.format(getString(R.string.action_remote_audio_mute),
                                callerName
                            )
                    }
                    "REMOTE_AUDIO_UN_MUTE" -> {
                        CallUtils.isVideoCall = false
                        // Restores whatever status CallUtils last stored, such as "Connected".
                        callDetailsView.text = CallUtils.getCallStatus()
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_mute_call -> {
                // Toggling the activated state both changes the icon and serves as the stored mute
                // state sent to the service.
                muteButton.isActivated = !muteButton.isActivated
                val muted: Boolean = muteButton.isActivated()
                Log.instance.d(WebRtcCallService.TAG, "Send call audio mute action ")
                val intent = Intent(this, WebRtcCallService::class.java)
                intent.putExtra("extra_action", "SET_MUTE_AUDIO")
                intent.putExtra("extra_boolean_value", muted)
                // The mute flag goes to the service through startService with extras rather than
                // sendCallAction, because it needs the boolean value.
                startService(intent)
                // The same mute event is recorded under two metric names.
                savePropertyForMetrics("Resident Calling",
                    CommonUtility.buildNotificationMap("mute", null, null))
                savePropertyForMetrics("r2g voip", CommonUtility.buildNotificationMap("mute", null, null))
            }

            R.id.image_call_answer -> {
                // Both buttons are disabled once the flat has loaded. If it has not loaded yet,
                // nothing is sent and they stay enabled.
                if (flat != null) {
                    answerButton.isEnabled = false
                    rejectButton.isEnabled = false
                    // Without RECORD_AUDIO the call is declined instead of answered, and the
                    // buttons stay disabled.
                    if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        if (callAnswered.compareAndSet(false, true)) {
                            WebRtcCallService.sendCallAction(this, "ANSWER_CALL")
                            showOngoingCallView()
                        }
                    } else WebRtcCallService.sendCallAction(this, "DENY_CALL")
                }
            }

            R.id.image_call_reject -> {
                rejectButton.isEnabled = false
                WebRtcCallService.sendCallAction(this, "DENY_CALL")
            }

            R.id.img_hangup_voice_on_going_call -> {
                WebRtcCallService.sendCallAction(this, "LOCAL_HANGUP")
                // Disabled right after sending LOCAL_HANGUP so a second tap cannot send it again;
                // the screen itself closes when the service reports back.
                hangupButton.isEnabled = false
                val callIdValue: String? = callId
                val callerIdValue: String? = callerId
                val receiverIdValue: String? = SharedPreferenceManager.instance.xmppJid
                // Duration comes from the timer's last value, truncated to whole seconds; for
                // example, 65,900 ms gives "65".
                val durationSec: String =
                    TimeUnit.MILLISECONDS.toSeconds(callDurationMillis).toString()
                // The call type is chosen by substring: a callerId containing "rapp" gives
                // R2R_CALL, one containing "gapp" gives G2R_CALL, and a null or other id gives an
                // empty type. "rapp" is checked first.
                callType = if (callerIdValue != null && callerIdValue.contains("rapp")) "R2R_CALL"
                else if (callerIdValue != null && callerIdValue.contains("gapp")) "G2R_CALL"
                else ""
                val metricsLis = ArrayList<MetricData>()
                metricsLis.add(MetricData("call_id", CommonUtility.trimOrEmpty(callIdValue)))
                metricsLis.add(MetricData("status", "ENDED"))
                metricsLis.add(MetricData("caller_id", CommonUtility.trimOrEmpty(callerIdValue)))
                metricsLis.add(MetricData("receiver_id", CommonUtility.trimOrEmpty(receiverIdValue)))
                metricsLis.add(MetricData("call_duration", CommonUtility.trimOrEmpty(durationSec)))
                // The ENDED metric is submitted on the view model's executor only when the flat
                // has loaded; otherwise nothing is submitted.
                flat?.let {
                    viewModel.businessExecutor.execute(SubmitMetricRunnable(MetricRequest(callType,
                        AppController.getInstance().userProfile.userid,
                        it.societyid,
                        flat!!.flatId,
                        metricsLis)))
                }
                savePropertyForMetrics("Resident Calling",
                    CommonUtility.buildNotificationMap("end call", null, null))
            }

            R.id.img_speaker -> {
                handleSpeaker()
                savePropertyForMetrics("Resident Calling",
                    CommonUtility.buildNotificationMap("speaker", null, null))
                savePropertyForMetrics("r2g voip",
                    CommonUtility.buildNotificationMap("speaker", null, null))
            }

            R.id.text_cancel -> {
                WebRtcCallService.sendCallAction(this, "CANCEL_CALL_AGAIN")
                callDetailsView.text = "Disconnected"
                endCallScreen()
            }

            R.id.text_call_again -> {
                // The retry button is left enabled, so it can be pressed again after a failure.
                callAgainButton.isEnabled = true
                // With no active network the screen ends instead of retrying, after a short toast.
                if (ConnectivityUtil.isActiveNetworkConnected()) {
                    callDetailsView.text = getString(R.string.calling)
                    CallUtils.setCallStatus(getString(R.string.calling))
                    retryLayout.visibility = View.GONE
                    ongoingCallLayout.visibility = View.VISIBLE
                    WebRtcCallService.sendCallAction(this, "CALL_AGAIN")
                } else {
                    Toast.makeText(applicationContext,
                        getString(R.string.msg_no_internet),
                        Toast.LENGTH_SHORT)
                        .show()
                    endCallScreen()
                }
            }
        }
    }

    // Toggles between earpiece and speaker, or lets the user pick when more devices are available
    private fun handleSpeaker() {
        // The device list is copied into a HashSet, so the dialog order follows set iteration, not
        // the order the audio manager reports.
        val userSelectedDevice: String = CallAudioManager.getInstance(this).selectedAudioDevice
        val audioManager = CallAudioManager.getInstance(this)
        ThreadUtils.checkIsOnMainThread()
        val availableAudioDevices: Set<String> =
            Collections.unmodifiableSet(HashSet(audioManager.audioDevices))
        Log.instance.i(TAG, "handleSpeaker#audioDevices:" + availableAudioDevices.toString())
        val audioDevicesArray: Array<String> = availableAudioDevices.toTypedArray()
        // With exactly two devices a tap toggles: if the current device is "Earpiece" in any case,
        // SpeakerPhone is selected, otherwise Earpiece. Any other count, including one or none,
        // opens the choice dialog.
        if (audioDevicesArray.size == 2) {
            val defaultDevice: String =
                if ("Earpiece".equals(userSelectedDevice, ignoreCase = true)) "SpeakerPhone" else "Earpiece"
            CallAudioManager.getInstance(this).selectUserDevice(defaultDevice)
        } else {
            val builder = AlertDialog.Builder(this, R.style.AudioDevicesDialogStyle)
            val listener = AudioDeviceChoiceListener(this, audioDevicesArray)
            builder.setItems(audioDevicesArray, listener)

            val dialog: Dialog = builder.create()
            // The dialog is shown without dimming the call screen behind it.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The four window flags are added into one mask so the call screen shows over the lock
        // screen, turns the display on and keeps it on.
        this.window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD + WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED +
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON + WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        setContentView(R.layout.activity_audio_call)
        val notificationViewModelFactory = NotificationViewModelFactory.instance
        viewModel =
            ViewModelProvider(this, notificationViewModelFactory).get(
                NotificationResponseActivityViewModel::class.java
            )
        lifecycle.addObserver(viewModel)
        // Only non-null values replace flat, so a later null emission keeps the last loaded flat.
        viewModel.flatLiveData.observe(this, Observer { resource ->
            resource?.let {
                flat = resource
            }
        })
        viewModel.requestAdvertisementCampaign()
        if (intent.extras != null) {
            callDirection = intent.getStringExtra("extra_call_direction")
            callId = intent.getStringExtra("call_id")
            callerId = intent.getStringExtra("caller_id")
            callerName = intent.getStringExtra("caller_name")
            callerSociety = intent.getStringExtra("caller_society")
            callerFlat = intent.getStringExtra("caller_flat")
            intent.getStringExtra("caller_img")
            // When the intent asks to answer an incoming call, the answer is forwarded straight to
            // the service as a foreground service start, without waiting for the answer button.
            if ("incoming_call" == callDirection && "ANSWER_CALL" == intent.getStringExtra(
                    "extra_action")
            ) {
                val i = Intent(this, WebRtcCallService::class.java)
                i.putExtra("extra_action", "ANSWER_CALL")
                ContextCompat.startForegroundService(this, i)
            }
        }
        // Hardware volume keys adjust the voice-call stream while this screen is in front.
        volumeControlStream = AudioManager.STREAM_VOICE_CALL
        findViewById<View>(R.id.root_layout)
        // All views must be found before the calls below, because startRippleAnimation, setUpViews
        // and updateCallerInfo touch the lateinit view fields.
        swipeButton = findViewById(R.id.btn_call_swipe)
        upArrow1 = findViewById(R.id.image_call_up_arrow1)
        downArrow1 = findViewById(R.id.image_call_down_arrow1)
        upArrow2 = findViewById(R.id.image_call_up_arrow2)
        downArrow2 = findViewById(R.id.image_call_down_arrow2)
        rippleBackground = findViewById(R.id.ripple_bg)
        callerNameView = findViewById(R.id.callerName)
        societyNameView = findViewById(R.id.societyName)
        callDetailsView = findViewById(R.id.text_call_details)
        profileImage = findViewById(R.id.img_profile_image)
        answerButton = findViewById(R.id.image_call_answer)
        rejectButton = findViewById(R.id.image_call_reject)
        muteButton = findViewById(R.id.img_mute_call)
        hangupButton = findViewById(R.id.img_hangup_voice_on_going_call)
        speakerButton = findViewById(R.id.img_speaker)
        retryLayout = findViewById(R.id.layout_call_retry)
        cancelButton = findViewById(R.id.text_cancel)
        callAgainButton = findViewById(R.id.text_call_again)
        incomingCallLayout = findViewById(R.id.incoming_call)
        ongoingCallLayout = findViewById(R.id.rl_ongoing_call)
        // The handler is created before the receiver is registered, because the "Connected" branch
        // dereferences it with !!.
        handler = Handler()
        System.currentTimeMillis()
        startRippleAnimation()
        setUpViews()
        updateCallerInfo()
        muteButton.setOnClickListener(this)
        answerButton.setOnClickListener(this)
        rejectButton.setOnClickListener(this)
        hangupButton.setOnClickListener(this)
        speakerButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        callAgainButton.setOnClickListener(this)
        // A refused microphone permission is reported to the service as PERMISSION_DENIED; a grant
        // needs no further action here.
        requestRecordAudioPermission(object : Action {
            override fun success(result: Any?) {}

            override fun failure() {
                WebRtcCallService.sendCallAction(this@AudioCallActivity, "PERMISSION_DENIED")
            }
        },
            getString(R.string.reqAudioFromUserIncoming))
        receiver = MyReceiver()
        val filter = IntentFilter()
        filter.addAction("com.selrivo.user.bah.CALL_STATUS")
        filter.addAction("com.selrivo.user.bah.CALL_STATUS_MESSAGE")
        // The receiver is registered last, once every view it writes to exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, filter)
    }

    override fun onDestroy() {
        Log.instance.d(TAG, "onDestroy  called")
        // Unregisters only if onCreate got far enough to create the receiver.
        receiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun setupViews() {
    }

    /**
     * Volume keys silence the ringtone of an incoming call. Returning false leaves the key
     * unhandled, so the system still changes the voice-call volume.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (callDirection == "incoming_call") CallAudioManager.getInstance(this)
                .stopRinging()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Replaces the stored intent and rereads the same extras as onCreate, so a new call request
     * reuses this activity and refreshes the layout, ripple and caller details. The receiver and
     * the click listeners are not set up again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        Log.instance.i(TAG, "onNewIntent()")
        if (getIntent().extras != null) {
            callDirection = getIntent().getStringExtra("extra_call_direction")
            callerId = getIntent().getStringExtra("caller_id")
            callId = getIntent().getStringExtra("call_id")
            callerName = getIntent().getStringExtra("caller_name")
            callerFlat = getIntent().getStringExtra("caller_flat")
            callerSociety = getIntent().getStringExtra("caller_society")
            getIntent().getStringExtra("caller_img")
            if ("incoming_call" == callDirection && "ANSWER_CALL" == getIntent().getStringExtra(
                    "extra_action")
            ) {
                val i = Intent(this, WebRtcCallService::class.java)
                i.putExtra("extra_action", "ANSWER_CALL")
                ContextCompat.startForegroundService(this, i)
            }
        }
        startRippleAnimation()
        setUpViews()
        updateCallerInfo()
    }

    override fun onStart() {
        val service: Intent = Intent(this, WebRtcCallService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; the returned flag decides
        // whether onStop unbinds.
        isBindRequested = bindService(service, serviceConnection, Context.BIND_AUTO_CREATE)
        super.onStart()
    }

    override fun onStop() {
        // Unbinds whenever a bind was requested in onStart. The timer is stopped here and restarted when
        // the service connects again.
        if (isBindRequested) {
            unbindService(serviceConnection)
            isBindRequested = false
            isServiceBound = false
            handler?.removeCallbacksAndMessages(null)
        }
        super.onStop()
    }

    /**
     * Binding gives direct access to the service for the start time and hold state. On connect, a
     * call that is already connected switches to the ongoing layout and restarts the timer that
     * onStop cleared.
     */
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val binder: WebRtcCallService.LocalBinder = iBinder as WebRtcCallService.LocalBinder
            callService = binder.getService()
            isServiceBound = true
            if (CallUtils.isCallConnected()) {
                showOngoingCallView()
                if (callService != null) callStartTime = callService!!.callStartElapsedTime
                handler!!.postDelayed(timerRunnable, 0)
            } else if (callDirection == "outgoing_call") {
                // For an outgoing call that has not connected, the last stored status is shown,
                // unless it is empty or "Disconnected", in which case the text falls back to
                // calling.
                callDetailsView.text = if (CallUtils.getCallStatus().isNotEmpty() &&
                    CallUtils.getCallStatus() != "Disconnected"
                ) CallUtils.getCallStatus() else getString(R.string.calling)
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Clearing the reference makes the timer skip the hold check and leaves callStartTime
            // unchanged on the next "Connected".
            callService = null
            isServiceBound = false
        }
    }
    /**
     * Set only through serviceConnection, so it is null before the first bind completes and after
     * the service disconnects.
     */
    var callService: WebRtcCallService? = null

    companion object {
        @JvmField
        val TAG: String = AudioCallActivity::class.java.simpleName
    }
}
