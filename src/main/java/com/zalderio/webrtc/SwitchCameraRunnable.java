/*
 * Appends a switchCamera entry to the shared WebRtcClient log when run.
 */
package com.zalderio.webrtc;

public class SwitchCameraRunnable implements Runnable {
    public void run() {
        WebRtcClient.log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("switchCamera");
        throw null;
    }
}
