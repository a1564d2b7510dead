package com.zalderio.webrtc;

/**
 * Turns the microphone on (true) or off (false) and tells the remote side through AUDIO_MUTE.
 */
public class MuteAudioTask extends ToggleMicRunnable {
    public MuteAudioTask(WebRtcClient client, boolean enable) {
        super(client, enable);
    }
}
