/*
 * Appends a toggleVideoMute entry to the shared WebRtcClient log when run.
 */
package com.zalderio.webrtc;

public class WebRtcClient$9 implements Runnable {
    public void run() {
        WebRtcClient.log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("toggleVideoMute");
        throw null;
    }
}
