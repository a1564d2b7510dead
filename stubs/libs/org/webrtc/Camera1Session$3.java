// Stand-in for google-webrtc's Camera1Session$3 (org.webrtc:google-webrtc), the preview callback that the tree names by
// its binary name; this$0 is its session.
package org.webrtc;

public class Camera1Session$3 {
    public Camera1Session this$0;
}
