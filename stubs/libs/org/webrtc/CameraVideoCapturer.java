// Stand-in for google-webrtc's CameraVideoCapturer (org.webrtc:google-webrtc).
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
    }

    interface MediaRecorderHandler {
    }
}
