package com.zalderio.webrtc;

/**
 * Mutes (true) or unmutes (false) the microphone and tells the remote side through AUDIO_MUTE.
 */
public class MuteAudioTask extends WebRtcClient$8 {
    public MuteAudioTask(WebRtcClient client, boolean mute) {
        super(client, !mute);
    }
}
