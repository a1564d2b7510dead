/*
 * Decoder callback that forwards each decoded frame, its decode time and its qp to a static
 * VideoDecoderWrapper method, along with the native handle fixed at construction.
 */
package app.webrtc.bridge;

import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderWrapper;
import org.webrtc.VideoFrame;

public final class DecoderCallbackAdapter implements VideoDecoder.Callback {
    public DecoderCallbackAdapter(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    @Override
    public final void onDecodedFrame(VideoFrame frame, Integer decodeTimeMs, Integer qp) {
        // decodeTimeMs and qp are boxed and passed on exactly as they arrive, null included.
        VideoDecoderWrapper._lambda$createDecoderCallback$0(this.nativeHandle, frame, decodeTimeMs, qp);
    }

    public final long nativeHandle;
}
