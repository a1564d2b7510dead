// Stand-in for google-webrtc's DefaultVideoEncoderFactory (org.webrtc:google-webrtc): no codec is loaded.
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
