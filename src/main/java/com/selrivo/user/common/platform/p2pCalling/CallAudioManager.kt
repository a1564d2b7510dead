/*
 * Keeps one process-wide helper that tracks which audio outputs a P2P call can use and routes call
 * audio among them. A headset broadcast, a new default and a user's pick all end in
 * updateAudioDeviceState, which rebuilds audioDevices, chooses the output, switches the
 * loudspeaker only when the choice changes, and reports to audioManagerEvents. The same instance
 * holds the media player and ringtone that stopMediaPlayer, stopCallingTone and stopRinging
 * release.
 */
package com.selrivo.user.common.platform.p2pCalling

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.ToneGenerator

/**
 * Audio routing, tones and ringing of a P2P call. Devices are named "Earpiece", "SpeakerPhone"
 * and "WiredHeadset"; "none" means no choice.
 */
class CallAudioManager private constructor(val context: Context) {

    interface AudioManagerEvents {
        fun onAudioDeviceChanged(audioDevice: String?, availableDevices: Set<String>?)
    }

    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Tones play on the voice-call stream at volume 80 on ToneGenerator's 0 to 100 scale.
     */
    val toneGenerator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80)
    var mediaPlayer: MediaPlayer? = null
    var ringtone: Ringtone? = null
    var savedAudioMode = AudioManager.MODE_INVALID
    var savedIsSpeakerPhoneOn = false
    /**
     * Starts as "none", which updateAudioDeviceState never picks, so its first run always applies
     * setSpeakerphoneOn.
     */
    var selectedAudioDevice = "none"
    var userSelectedAudioDevice = "none"
    var defaultAudioDevice = "Earpiece"
    val audioDevices: MutableSet<String> = HashSet()
    var audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    var wiredHeadsetReceiver: BroadcastReceiver? = null
    var audioManagerEvents: AudioManagerEvents? = null
    private var hasWiredHeadset = false
    /**
     * The earpiece is assumed present exactly when the device has telephony; without it only
     * SpeakerPhone (or a headset) is listed.
     */
    private val hasEarpiece = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    /** Follows headset plug events. */
    inner class WiredHeadsetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "state" extra reads as 0, so it counts as unplugged.
            hasWiredHeadset = intent.getIntExtra("state", 0) == 1
            updateAudioDeviceState()
        }
    }

    /**
     * Rebuilds the device list and routes audio: a plugged headset wins, then the user's choice,
     * then the default device.
     */
    fun updateAudioDeviceState() {
        audioDevices.clear()
        // A plugged headset takes the earpiece's place: the list is then WiredHeadset and
        // SpeakerPhone only.
        if (hasWiredHeadset) {
            audioDevices.add("WiredHeadset")
        } else if (hasEarpiece) {
            audioDevices.add("Earpiece")
        }
        // SpeakerPhone is always listed, so the last fallback below always has a target.
        audioDevices.add("SpeakerPhone")
        // A choice whose device has gone is dropped for good: pick Earpiece, plug a headset,
        // unplug it, and the default applies, not Earpiece.
        if (userSelectedAudioDevice !in audioDevices) {
            userSelectedAudioDevice = "none"
        }
        // Example: no headset, telephony present, no user pick, default Earpiece gives Earpiece;
        // without telephony, Earpiece is not listed and SpeakerPhone is used.
        val newDevice = when {
            hasWiredHeadset -> "WiredHeadset"
            userSelectedAudioDevice != "none" -> userSelectedAudioDevice
            defaultAudioDevice in audioDevices -> defaultAudioDevice
            else -> "SpeakerPhone"
        }
        if (newDevice != selectedAudioDevice) {
            // Earpiece and WiredHeadset both just turn the loudspeaker off.
            setSpeakerphoneOn(newDevice == "SpeakerPhone")
            selectedAudioDevice = newDevice
        }
        // Called on every update, even when the chosen device did not change.
        audioManagerEvents?.onAudioDeviceChanged(selectedAudioDevice, audioDevices)
    }

    /**
     * Java sees this as selectDefaultAudioDevice so it does not clash with the
     * setDefaultAudioDevice setter of the defaultAudioDevice property.
     */
    @JvmName("selectDefaultAudioDevice")
    fun setDefaultAudioDevice(device: String) {
        defaultAudioDevice = device
        updateAudioDeviceState()
    }

    fun selectUserDevice(device: String) {
        userSelectedAudioDevice = device
        updateAudioDeviceState()
    }

    fun setSpeakerphoneOn(on: Boolean) {
        if (audioManager.isSpeakerphoneOn != on) {
            audioManager.isSpeakerphoneOn = on
        }
    }

    /** True while a phone call (not this app's call) holds the audio. */
    fun isInCommunicationMode(): Boolean = audioManager.mode == AudioManager.MODE_IN_CALL

    fun stopMediaPlayer() {
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            // Released whether or not it was playing; nulling it makes repeat calls do nothing.
            it.release()
        }
        mediaPlayer = null
    }

    fun stopCallingTone() {
        stopMediaPlayer()
    }

    fun stopRinging() {
        ringtone?.stop()
        ringtone = null
        stopMediaPlayer()
    }

    companion object {
        private var instance: CallAudioManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CallAudioManager =
            instance ?: CallAudioManager(context.applicationContext).also { instance = it }
    }
}
