/*
 * Static entry points for the deprecated capturer-observer calls that took raw byte-buffer or
 * texture frames. Both ignore every argument and always throw UnsupportedOperationException, so no
 * frame is ever delivered.
 */
package app.webrtc.bridge;

import org.webrtc.VideoCapturer;

public final class CapturerObserverStubs {
    @Deprecated
    public static void onByteBufferFrameCaptured(VideoCapturer.CapturerObserver observer, byte[] data, int width, int height, int rotation, long timestamp) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Deprecated
    public static void onTextureFrameCaptured(VideoCapturer.CapturerObserver observer, int width, int height, int oesTextureId, float[] transformMatrix, int rotation, long timestamp) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
