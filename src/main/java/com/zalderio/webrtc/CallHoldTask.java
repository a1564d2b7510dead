package com.zalderio.webrtc;

/**
 * Puts the call on hold (true) or resumes it (false), telling the remote side through CALL_STATUS.
 */
public class CallHoldTask extends SendHoldStatusRunnable {
    public CallHoldTask(WebRtcClient client, Boolean hold) {
        super(client, hold);
    }
}
