// Stand-in for google-webrtc's DefaultVideoDecoderFactory (org.webrtc:google-webrtc): no codec is loaded.
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
