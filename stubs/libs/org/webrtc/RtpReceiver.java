// Stand-in for google-webrtc's RtpReceiver (org.webrtc:google-webrtc): the receiving side's track.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
