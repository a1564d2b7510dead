// Stand-in for google-webrtc's VideoDecoder (org.webrtc:google-webrtc).
package org.webrtc;

public interface VideoDecoder {
    interface Callback {
        void onDecodedFrame(VideoFrame frame, Integer decodeTimeMs, Integer qp);
    }
}
