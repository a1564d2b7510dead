/*
 * Static entry points for the deprecated CameraVideoCapturer media-recording calls. Both methods
 * ignore their arguments and always throw UnsupportedOperationException, so no caller can use them
 * to record.
 */
package app.webrtc.bridge;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

public final class CameraVideoCapturerStubs {
    @Deprecated
    public static void startMediaRecording(CameraVideoCapturer capturer, MediaRecorder recorder, CameraVideoCapturer.MediaRecorderHandler handler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Deprecated
    public static void stopMediaRecording(CameraVideoCapturer capturer, CameraVideoCapturer.MediaRecorderHandler handler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
