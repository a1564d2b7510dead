// Stand-in for google-webrtc's AudioSource (org.webrtc:google-webrtc): records nothing here.
package org.webrtc;

public class AudioSource {
    // Holds no native resources, so there is nothing to free.
    public void dispose() {
    }
}
