// Stand-in for google-webrtc's VideoSource (org.webrtc:google-webrtc): fed by its capturer, which makes no frames here.
package org.webrtc;

public class VideoSource {
    // Holds no native resources, so there is nothing to free.
    public void dispose() {
    }
}
