// Stand-in for google-webrtc's VideoFrame (org.webrtc:google-webrtc); no frame is made here.
package org.webrtc;

public class VideoFrame {
}
