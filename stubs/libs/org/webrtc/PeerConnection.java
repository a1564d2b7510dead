// Stand-in for google-webrtc's PeerConnection (org.webrtc:google-webrtc), which no registry here serves. No media or
// network is used: offers and answers are SDP texts made from the added tracks, and once both the
// local and the remote description are set the connection reports ICE CONNECTED and its data
// channels open. Observers are called on the caller's thread.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum KeyType { RSA, ECDSA }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(url);
        }

        public static class Builder {
            private final String url;
            private String username = "";
            private String password = "";

            private Builder(String url) {
                this.url = url;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(Collections.singletonList(url), username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public Boolean enableDtlsSrtp;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<MediaStreamTrack> localTracks = new ArrayList<>();
    private final List<DataChannel> dataChannels = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private boolean disposed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /**
     * The label and init are ignored, unlike the library's native channel; the channel stays
     * CONNECTING until this connection reports CONNECTED.
     */
    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel();
        dataChannels.add(channel);
        return channel;
    }

    // Each sent track gets a transceiver whose receiver holds the remote track of the same kind.
    public void addTrack(MediaStreamTrack track) {
        // This returns nothing, unlike the library's addTrack, which returns an RtpSender.
        localTracks.add(track);
        MediaStreamTrack remote = track instanceof VideoTrack ? new VideoTrack("remote-" + track.id()) : new AudioTrack("remote-" + track.id());
        transceivers.add(new RtpTransceiver(new RtpReceiver(remote)));
    }

    public List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp()));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer called without a remote offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
    }

    /**
     * Setting a description always succeeds, with no check of the signaling state or the SDP,
     * unlike the library; a PRANSWER reports STABLE instead of a PRANSWER state.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        signalingChanged(sdp, SignalingState.HAVE_LOCAL_OFFER);
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
        signalingChanged(sdp, SignalingState.HAVE_REMOTE_OFFER);
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        // Any candidate is accepted once a remote description is set and the connection is not
        // disposed, without parsing it, unlike the library.
        return remoteDescription != null && !disposed;
    }

    public void dispose() {
        disposed = true;
        iceConnectionState = IceConnectionState.CLOSED;
        for (DataChannel channel : dataChannels) channel.setState(DataChannel.State.CLOSED);
    }

    private void signalingChanged(SessionDescription sdp, SignalingState offerState) {
        if (disposed) return;
        observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? offerState : SignalingState.STABLE);
        // Once both descriptions are set, ICE goes through CHECKING to CONNECTED at once and the
        // data channels open; no candidates are gathered, unlike the library, which reports
        // gathering changes and onIceCandidate.
        if (localDescription != null && remoteDescription != null && iceConnectionState == IceConnectionState.NEW) {
            iceConnectionState = IceConnectionState.CHECKING;
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            iceConnectionState = IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            for (DataChannel channel : dataChannels) channel.setState(DataChannel.State.OPEN);
        }
    }

    // One media section per sent track, in the order added, plus one for data channels.
    private String sdp() {
        // The SDP carries no ICE credentials or DTLS fingerprint, unlike the library's; for
        // example, an audio track, then a video track, then a data channel get mids 0, 1 and 2.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(System.identityHashCode(this))
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        int mid = 0;
        for (MediaStreamTrack track : localTracks) {
            if (track instanceof VideoTrack) {
                sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96 98\r\na=mid:").append(mid++)
                        .append("\r\na=rtpmap:96 VP8/90000\r\na=rtpmap:98 H264/90000\r\n");
            } else {
                sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:").append(mid++).append("\r\na=rtpmap:111 opus/48000/2\r\n");
            }
            sdp.append("a=msid:- ").append(track.id()).append("\r\na=").append(track.enabled() ? "sendrecv" : "recvonly").append("\r\n");
        }
        if (!dataChannels.isEmpty()) sdp.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\na=mid:").append(mid).append("\r\n");
        return sdp.toString();
    }
}
