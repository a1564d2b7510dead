// Stand-in for google-webrtc's Camera1Session (org.webrtc:google-webrtc): the session state that the tree's camera tasks read.
package org.webrtc;

import android.hardware.Camera;
import android.os.Handler;

public class Camera1Session {
    public enum SessionState {
        RUNNING,
        STOPPED
    }

    public Handler cameraThreadHandler;
    public Camera camera;
    public SessionState state = SessionState.STOPPED;
}
