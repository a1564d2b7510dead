// Stand-in for google-webrtc's VideoRenderer (org.webrtc:google-webrtc, older builds): frames hold no native memory here,
// so returning one releases nothing.
package org.webrtc;

public class VideoRenderer {
    public static class I420Frame {
    }

    public static void renderFrameDone(I420Frame frame) {
    }
}
