// Stand-in for google-webrtc's MediaStream (org.webrtc:google-webrtc); no stream is signalled in Unified Plan, so none is made.
package org.webrtc;

public class MediaStream {
}
