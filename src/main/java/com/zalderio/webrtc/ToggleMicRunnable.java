/*
 * Stores the requested mic state on the client, applies it to the local audio track, and notifies
 * the remote user with an AUDIO_MUTE message. micEnabled is updated even when there is no audio
 * track, but then neither the track nor the remote side is touched.
 */
package com.zalderio.webrtc;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Logging;

public class ToggleMicRunnable implements Runnable {
    public final WebRtcClient client;
    public final boolean enable;

    public ToggleMicRunnable(WebRtcClient client, boolean enable) {
        this.client = client;
        this.enable = enable;
    }

    public void run() {
        WebRtcClient.log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("toggleMic");
        this.client.micEnabled = this.enable;
        if (this.client.audioTrack != null) {
            this.client.audioTrack.setEnabled(this.client.micEnabled);
            // isMute is the inverse of enable: turning the mic off sends isMute true, which the
            // remote handleMessage turns into onRemoteAudioMuted.
            if (!this.enable) {
                JSONObject object = new JSONObject();
                try {
                    object.put("isMute", true);
                    this.client.messagingClient.sendMessage(this.client.remoteUserId, "AUDIO_MUTE", object);
                } catch (JSONException e) {
                    Logging.e("MessagingClient", "" + e);
                }
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put("isMute", false);
                    this.client.messagingClient.sendMessage(this.client.remoteUserId, "AUDIO_MUTE", object);
                } catch (JSONException e) {
                    Logging.e("MessagingClient", "" + e);
                }
            }
        }
    }
}
