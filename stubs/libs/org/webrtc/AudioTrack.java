// Stand-in for google-webrtc's AudioTrack (org.webrtc:google-webrtc): a track with no sound.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
