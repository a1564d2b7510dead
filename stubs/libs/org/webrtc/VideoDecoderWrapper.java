// Stand-in for google-webrtc's VideoDecoderWrapper (org.webrtc:google-webrtc): hands decoded frames to native code, of
// which there is none here, so frames go nowhere.
package org.webrtc;

public class VideoDecoderWrapper {
    public static void _lambda$createDecoderCallback$0(long nativeDecoder, VideoFrame frame, Integer decodeTimeMs, Integer qp) {
    }
}
