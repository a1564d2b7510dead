// Stand-in for google-webrtc's VideoCapturer (org.webrtc:google-webrtc).
package org.webrtc;

public interface VideoCapturer {
    interface CapturerObserver {
    }

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
