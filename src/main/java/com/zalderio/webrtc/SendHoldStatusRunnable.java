/*
 * Tells the remote user whether the call is on hold with a CALL_STATUS message carrying isHold,
 * then disables the local audio and video tracks for hold or re-enables them for resume. The
 * message is sent before the tracks change, and a JSON error is only logged, so the tracks switch
 * either way; WebRtcClient.handleCallStatus applies the same track change on the receiving side.
 */
package com.zalderio.webrtc;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Logging;

public class SendHoldStatusRunnable implements Runnable {
    public final WebRtcClient client;
    public final Boolean hold;

    public SendHoldStatusRunnable(WebRtcClient client, Boolean hold) {
        this.client = client;
        this.hold = hold;
    }

    public void run() {
        // hold is unboxed here, so it must not be null.
        if (this.hold.booleanValue()) {
            WebRtcClient.log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("sendOnHoldCallMessage if");
            JSONObject object = new JSONObject();
            try {
                object.put("isHold", true);
                this.client.messagingClient.sendMessage(this.client.remoteUserId, "CALL_STATUS", object);
            } catch (JSONException e) {
                Logging.e("MessagingClient", "" + e);
            }
            // Either track may not exist yet, so each is checked separately.
            if (this.client.audioTrack != null) {
                this.client.audioTrack.setEnabled(false);
            }
            if (this.client.localVideoTrack != null) {
                this.client.localVideoTrack.setEnabled(false);
                return;
            }
            return;
        }
        WebRtcClient.log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("sendOnHoldCallMessage else");
        JSONObject object = new JSONObject();
        try {
            object.put("isHold", false);
            this.client.messagingClient.sendMessage(this.client.remoteUserId, "CALL_STATUS", object);
        } catch (JSONException e) {
            Logging.e("MessagingClient", "" + e);
        }
        if (this.client.audioTrack != null) {
            this.client.audioTrack.setEnabled(true);
        }
        if (this.client.localVideoTrack != null) {
            this.client.localVideoTrack.setEnabled(true);
        }
    }
}
