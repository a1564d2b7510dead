/*
 * Static onTrack hook for a PeerConnection observer, marked as called from native code. Its body
 * is empty, so a track event has no effect here.
 */
package app.webrtc.bridge;

import org.webrtc.CalledByNative;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

public final class PeerConnectionObserverStubs {
    @CalledByNative("Observer")
    public static void onTrack(PeerConnection.Observer observer, RtpTransceiver transceiver) {
    }
}
