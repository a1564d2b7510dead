/*
 * A stateless Runnable whose run reads and changes no client state.
 */
package com.zalderio.webrtc;

public class WebRtcClient$5 implements Runnable {
    public void run() {
        throw null;
    }
}
