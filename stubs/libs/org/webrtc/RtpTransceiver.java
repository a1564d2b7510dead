// Stand-in for google-webrtc's RtpTransceiver (org.webrtc:google-webrtc): in Unified Plan each sent track has one, whose
// receiver holds the remote track of the same kind.
package org.webrtc;

public class RtpTransceiver {
    private final RtpReceiver receiver;

    RtpTransceiver(RtpReceiver receiver) {
        this.receiver = receiver;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
