// Stand-in for google-webrtc's VideoTrack (org.webrtc:google-webrtc): a track with no frames.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    VideoTrack(String id) {
        super(id);
    }
}
