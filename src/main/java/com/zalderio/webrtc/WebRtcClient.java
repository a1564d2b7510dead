/*
 * Runs WebRTC calls over a socket signalling link. Signalling messages from the MessagingClient
 * listener or from a remote data channel are queued on the single-thread executor and routed by
 * handleMessage: call-control types go to the RtcListener, while SDP and ICE types pass through
 * handleWebRtcEvent to the Command registered for that type. Each remote sender gets a Peer that
 * owns its PeerConnection, sends its offers, answers and ICE candidates back through the
 * MessagingClient, and reports ICE state changes to the listener. The constructor queues creation
 * of the messaging client and then of the factory and RTCConfiguration, which a Peer needs when it
 * is built.
 */
package com.zalderio.webrtc;

import android.content.Context;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class WebRtcClient {
    /**
     * Static, so every client shares one worker thread; tasks run one at a time in queue order, so
     * the constructor's setup tasks, message handling and peer creation never run concurrently
     * with each other.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Static trace shared by every client and the runnable classes; each entry is a newline, "LOG
     * - ", a tag, a space and text, and no code in this class clears it.
     */
    public static StringBuilder log = new StringBuilder();
    /**
     * Keyed by the sender id from a message's "from" field; handleWebRtcEvent adds one Peer per
     * new sender and nothing in this class removes entries.
     */
    public HashMap<String, Peer> peers = new HashMap<>();
    public LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<>();
    public MediaConstraints mediaConstraints = new MediaConstraints();
    /**
     * Last state requested through ToggleMicRunnable; the audio track's enabled flag is what
     * actually gates sending.
     */
    public boolean micEnabled = true;
    public boolean started = true;
    public VideoSource videoSource;
    @Nullable
    public VideoTrack localVideoTrack;
    @Nullable
    public VideoTrack remoteVideoTrack;
    public AudioSource audioSource;
    public VideoCapturer videoCapturer;
    public AudioTrack audioTrack;
    public RtcListener rtcListener;
    public MessagingClient messagingClient;
    /**
     * Target of the hold and mute messages sent by the runnables; set from the sender when a PING
     * or SOCKET_RECONNECT arrives and when a new Peer is created.
     */
    public String remoteUserId;
    /**
     * Null until the factory task queued by the constructor has run; each Peer passes it to
     * createPeerConnection.
     */
    public PeerConnection.RTCConfiguration rtcConfiguration;
    /**
     * Maps the signalling types init, offer, answer and candidate to their handlers; any other
     * type reaching handleWebRtcEvent is logged as unknown.
     */
    public HashMap<String, Command> commands = new HashMap<>();

    public PeerConnectionParameters parameters;
    public PeerConnectionFactory peerConnectionFactory;
    public DataChannel dataChannel;

    public WebRtcClient(RtcListener listener, final String socketUrl, PeerConnectionParameters params,
                        final Context context, final EglBase eglBase, List<PeerConnection.IceServer> iceServerList) {
        log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("WebRtcClient() -> Constructor");
        this.rtcListener = listener;
        this.parameters = params;
        commands.put("init", new CreateOfferCommand());
        commands.put("offer", new CreateAnswerCommand());
        commands.put("answer", new SetRemoteSDPCommand());
        commands.put("candidate", new AddIceCandidateCommand());
        // The messaging client is built on the executor, so messagingClient stays null until this
        // task runs; messageListener is already set because field initializers run before the
        // constructor body.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                messagingClient = new MessagingClient(socketUrl, messageListener);
            }
        });
        // Copied before the factory task is queued, which is what lets that task build the
        // RTCConfiguration from the full list.
        iceServers.addAll(iceServerList);
        // These constraints go to every createOffer and createAnswer call, asking for incoming
        // audio and video even when no local video track is added.
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        mediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        // Creates the peer connection factory and the RTC configuration on the executor thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // initialize has to run before the builder creates the factory; the encoder and
                // decoder factories share the EGL context passed in by the caller.
                PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                        .setEnableVideoHwAcceleration(true).createInitializationOptions());
                PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
                DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(),
                        true, true);
                DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
                peerConnectionFactory = PeerConnectionFactory.builder().setOptions(options)
                        .setVideoEncoderFactory(encoderFactory).setVideoDecoderFactory(decoderFactory)
                        .createPeerConnectionFactory();
                log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("createPeerConnectionFactory ")
                        .append(" Peer connection factory created");
                // MAXBUNDLE with RTCP mux REQUIRE puts all media on one transport; continual
                // gathering keeps producing candidates after the first round, each of which
                // Peer.onIceCandidate sends on; Unified Plan matches the addTrack and
                // getTransceivers calls in Peer.
                rtcConfiguration = new PeerConnection.RTCConfiguration(iceServers);
                rtcConfiguration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;
                rtcConfiguration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
                rtcConfiguration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
                rtcConfiguration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
                rtcConfiguration.keyType = PeerConnection.KeyType.ECDSA;
                // DTLS-SRTP is on unless parameters.dtlsSrtpDisabled is set, so parameters must be
                // non-null by the time this task runs.
                rtcConfiguration.enableDtlsSrtp = !parameters.dtlsSrtpDisabled;
                rtcConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
            }
        });
    }

    public final void handleCallStatus(JSONObject payload) {
        /*
         * Method to handle call status message.
         * When the user send 'CALL_STATUS' message, the other user will receive the message and split the on/off value
         * from the payload.
         * If the value is true, the user will be on call hold state, user wont be able to send the audio and video content
         * of the user.
         * Otherwise, The user will be able to send the audio and video.
         *
         * @param payload -> to get the information about the payload of the message.
         */
        try {
            // A missing or non-boolean isHold throws JSONException, which is logged below and
            // changes nothing.
            boolean isHold = payload.getBoolean("isHold");

            // Without a listener neither branch runs, so the local tracks are left as they are
            // too.
            if (null != rtcListener) {
                if (isHold) {
                    log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("handleCallStatusEvent if ");
                    if (audioTrack != null) {
                        audioTrack.setEnabled(false);
                    }
                    if (localVideoTrack != null) {
                        localVideoTrack.setEnabled(false);
                    }
                    rtcListener.onCallHold();
                } else {
                    log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("handleCallStatusEvent esle ");
                    if (audioTrack != null) {
                        audioTrack.setEnabled(true);
                    }
                    if (localVideoTrack != null) {
                        localVideoTrack.setEnabled(true);
                    }
                    rtcListener.onCallResume();
                }
            }
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }
    }

    public void startVideoCapture() {
        // Uses the configured width, height and frame rate; does nothing until a capturer has been
        // assigned.
        log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("startVideoCapture");
        if (videoCapturer != null) {
            videoCapturer.startCapture(parameters.videoWidth, parameters.videoHeight,
                    parameters.videoFps);
        }
    }

    /**
     * True only when video calls are configured and a capturer exists; it decides whether Peer
     * adds the local video track and whether SDP gets a video codec preference.
     */
    public static boolean isVideoEnabled(WebRtcClient webRtcClient) {
        return webRtcClient.parameters.videoCallEnabled && webRtcClient.videoCapturer != null;
    }

    /**
     * Maps the configured codec name to the name used in SDP rtpmap lines: both H264 variants
     * become H264, and any unlisted value falls back to VP8. The switch needs a non-null
     * videoCodec.
     */
    public static String preferredVideoCodec(WebRtcClient webRtcClient,
                                             PeerConnectionParameters parameters) {
        String defaultCodec = "VP8";
        switch (parameters.videoCodec) {
            case "VP8":
                defaultCodec = "VP8";
                break;
            case "VP9":
                defaultCodec = "VP9";
                break;
            case "H264 High":
            case "H264 Baseline":
                defaultCodec = "H264";
                break;
            default:
                break;
        }
        return defaultCodec;
    }

    /**
     * Reorders the first m=audio or m=video line so the payload types of the given codec come
     * first, which marks them as preferred. For example, with VP9, the line m=video 9
     * UDP/TLS/RTP/SAVPF 96 97 98 and a=rtpmap:98 VP9/90000, the line becomes m=video 9
     * UDP/TLS/RTP/SAVPF 98 96 97. With no such m-line, no matching rtpmap or a malformed m-line,
     * the SDP is returned unchanged.
     */
    public static String preferCodec(WebRtcClient webRtcClient, String sdp, String codec,
                                     boolean isAudio) {
        final String[] lines = sdp.split("\r\n");
        int mLineIndex = -1;
        final String defMediaDescription = isAudio ? "m=audio " : "m=video ";
        for (int i = 0; i < lines.length; ++i) {
            if (lines[i].startsWith(defMediaDescription)) {
                mLineIndex = i;
                break;
            }
        }
        if (mLineIndex == -1) {
            Logger.INSTANCE.printLog("No mediaDescription line, so can't prefer " + codec);
        } else {

            final List<String> codecPayloadTypes = new ArrayList<>();

            // Group 1 captures the payload type; (/\d+)+ accepts the clock rate and an optional
            // channel count, as in a=rtpmap:111 opus/48000/2. Lines from every media section are
            // scanned, not only the chosen one.
            final Pattern codecPattern = Pattern
                    .compile("^a=rtpmap:(\\d+) " + codec + "(/\\d+)+" + "[\r]?$");
            for (String line : lines) {
                Matcher codecMatcher = codecPattern.matcher(line);
                if (codecMatcher.matches()) {
                    codecPayloadTypes.add(codecMatcher.group(1));
                }
            }
            if (codecPayloadTypes.isEmpty()) {
                Logger.INSTANCE.printLog("No payload types with name " + codec);
            } else {

                // A null result means the m-line had too few fields; the SDP is then left as it
                // was.
                String newMLine = updateMediaDescription(lines[mLineIndex], codecPayloadTypes);
                if (newMLine != null) {
                    lines[mLineIndex] = newMLine;
                    // split dropped the final empty element after the last CRLF, so the trailing
                    // separator restores it.
                    sdp = joinWithSeparator(Arrays.asList(lines), "\r\n", true);
                }
            }
        }
        return sdp;
    }


    /**
     * Joins with the separator between elements and, when asked, once more at the end: [a, b] with
     * ", " gives "a, b" or "a, b, ". An empty input always gives "", even with addSeparatorInEnd.
     */
    public static String joinWithSeparator(final Iterable<? extends CharSequence> s, final String separator, boolean addSeparatorInEnd) {
        final Iterator<? extends CharSequence> iter = s.iterator();
        if (!iter.hasNext()) {
            return "";
        }
        final StringBuilder buffer = new StringBuilder(iter.next());
        while (iter.hasNext()) {
            buffer.append(separator).append(iter.next());
        }
        if (addSeparatorInEnd) {
            buffer.append(separator);
        }
        return buffer.toString();
    }

    /**
     * Handles one signalling type for the peer keyed by peerId. payload is the message's inner
     * payload object and is null when the message had none; CreateOfferCommand is the only
     * implementation that ignores it.
     */
    public interface Command {
        void execute(final String peerId, final JSONObject payload) throws JSONException;
    }

    /**
     * An m-line reads m=<media> <port> <proto> followed by payload types. The first three fields
     * are kept, the preferred types come next in the order found in the rtpmap lines, and the
     * remaining types follow in their original order; removeAll also drops every duplicate of a
     * preferred type. A line of three or fewer fields returns null.
     */
    private static String updateMediaDescription(String mediaDescription,
                                                 List<String> favoriteDefaultCodecPayloadTypes) {

        final List<String> mediaDescriptionElements =
                Arrays.asList(mediaDescription.split(" "));
        if (mediaDescriptionElements.size() <= 3) {
            Logger.INSTANCE.printLog("Wrong SDP media description format: " + mediaDescription);
            return null;
        }
        final List<String> header = mediaDescriptionElements.subList(0, 3);
        List<String> allPayloadTypes =
                new ArrayList<String>(mediaDescriptionElements.subList(3, mediaDescriptionElements.size()));
        allPayloadTypes.removeAll(favoriteDefaultCodecPayloadTypes);


        List<String> newMediaDescriptionElements = new ArrayList<String>();

        newMediaDescriptionElements.addAll(header);
        newMediaDescriptionElements.addAll(favoriteDefaultCodecPayloadTypes);
        newMediaDescriptionElements.addAll(allPayloadTypes);
        return joinWithSeparator(newMediaDescriptionElements, " ", false);
    }

    /**
     * Handles init by asking the peer's connection for an offer. The result arrives asynchronously
     * in Peer.onCreateSuccess, which sends it to the remote side and sets it as the local
     * description.
     */
    private class CreateOfferCommand implements Command {
        public void execute(String peerId, JSONObject payload) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("CreateOfferCommand");
            Peer peer = peers.get(peerId);
            if (peer != null) {
                peer.connection.createOffer(peer, mediaConstraints);
            }

        }
    }

    /**
     * Handles offer on the answering side: the remote SDP is rebuilt, given the video codec
     * preference when video is enabled, and set as the remote description, and only then is an
     * answer requested, whose result goes to Peer.onCreateSuccess like an offer.
     */
    private class CreateAnswerCommand implements Command {
        public void execute(String peerId, JSONObject payload) throws JSONException {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("CreateAnswerCommand");
            Peer peer = peers.get(peerId);
            // type and sdp are required; a missing key throws JSONException out to handleMessage,
            // which logs it.
            SessionDescription sdp = new SessionDescription(
                    SessionDescription.Type.fromCanonicalForm(payload.getString("type")),
                    payload.getString("sdp")
            );
            String sdpDescription = sdp.description;
            if (isVideoEnabled(WebRtcClient.this)) {
                sdpDescription = preferCodec(WebRtcClient.this, sdpDescription,
                        preferredVideoCodec(WebRtcClient.this, WebRtcClient.this.parameters), false);
            }
            SessionDescription sdpRemote = new SessionDescription(sdp.type, sdpDescription);
            Logger.INSTANCE.printLog("createAnswer -- " + sdpDescription);
            if (peer != null) {
                if (peer.connection != null) {
                    peer.connection.setRemoteDescription(peer, sdpRemote);
                    peer.connection.createAnswer(peer, mediaConstraints);
                }
            }
        }
    }

    /**
     * Handles answer on the offering side by setting the received SDP as the remote description,
     * completing the exchange started by CreateOfferCommand.
     */
    private class SetRemoteSDPCommand implements Command {
        public void execute(String peerId, JSONObject payload) throws JSONException {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("SetRemoteSDPCommand");
            Peer peer = peers.get(peerId);
            SessionDescription sdp = new SessionDescription(
                    SessionDescription.Type.fromCanonicalForm(payload.getString("type")),
                    payload.getString("sdp")
            );
            if (peer != null) {

                if (peer.connection != null) {
                    peer.connection.setRemoteDescription(peer, sdp);

                }
            }
        }
    }

    /**
     * Handles candidate. The keys id, label and candidate mirror those written by
     * Peer.onIceCandidate: sdpMid, sdpMLineIndex and the candidate SDP.
     */
    private class AddIceCandidateCommand implements Command {
        public void execute(String peerId, JSONObject payload) throws JSONException {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("AddIceCandidateCommand");
            Peer peer = peers.get(peerId);
            if (peer != null) {
                if (peer.connection != null) {
                    // Candidates that arrive while the connection has no remote description are
                    // discarded; nothing buffers them for later.
                    if (null != peer.connection.getRemoteDescription()) {
                        IceCandidate candidate = new IceCandidate(
                                payload.getString("id"),
                                payload.getInt("label"),
                                payload.getString("candidate")
                        );
                        peer.connection.addIceCandidate(candidate);
                    }
                }
            }
        }
    }

    /**
     * Created by a field initializer, so it exists before the constructor hands it to
     * MessagingClient.
     */
    public MessagingClient.MessageListener messageListener = new MessagingClient.MessageListener() {

        // Passes the socket id straight to the listener on the calling thread, not through the
        // executor, so rtcListener must be set.
        @Override
        public void onSocketIdEvent(final String socketId) {
            log.append("\n").append("LOG - ").append("com.zalderio.webrtc.WebRtcClient").append(" ").append("onSocketIdEvent ").append(socketId);
            rtcListener.onSocketIdReceived(socketId);
            Logger.INSTANCE.printLog(socketId + " --- " + messagingClient.connectionState);
        }


        // Queues the message on the executor, so handleMessage and everything it calls run on that
        // one worker thread in arrival order.
        @Override
        public void onMessage(final JSONObject payload) {
            executor.execute(new Runnable() {
                public void run() {
                    handleMessage(payload);
                }
            });
        }
    };

    /**
     * "from" and "type" are required. If either is missing, the message is logged and dropped.
     * Call-control types go to the listener. Every other type, including init, offer, answer and
     * candidate, goes to handleWebRtcEvent. Data-channel callbacks also reach this method, through
     * the executor.
     */
    public void handleMessage(JSONObject payload) {
        try {
            String from = payload.getString("from");
            String type = payload.getString("type");
            JSONObject obj;
            Logger.INSTANCE.printLog(" received -----" + type);
            // The inner payload is optional; obj stays null without it, and the mute, conversion
            // and status cases skip the message when it is null, while other types pass it on as
            // null.
            if (payload.has("payload")) {
                obj = payload.getJSONObject("payload");
            } else {
                obj = null;
            }
            switch (type) {
                case "RECEIVED":
                    rtcListener.onCallReceived(payload);
                    break;
                case "BUSY":
                    rtcListener.onCallBusy(payload);
                    break;
                case "ATTENDED":
                    rtcListener.onCallAttended(payload);
                    break;
                case "PONG":
                    rtcListener.onPong(payload);
                    break;
                case "ENDED":
                    rtcListener.onCallEnded(payload);
                    break;
                case "PING":
                    // A PING makes its sender the remote user and is answered with PONG; when the
                    // PING had an inner payload, the whole received message, including from and
                    // type, is echoed as the PONG payload.
                    remoteUserId = from;
                    messagingClient.connectionState = "PONG";
                    if (payload.has("payload")) {
                        messagingClient.sendMessage(from, "PONG", payload);
                    } else {
                        messagingClient.sendMessage(from, "PONG", null);
                    }
                    break;
                case "SOCKET_RECONNECT":
                    remoteUserId = from;
                    rtcListener.onSocketReconnect(payload);
                    break;
                case "ENGAGED":
                    rtcListener.onCallEngaged(payload);
                    break;
                case "AUDIO_MUTE":
                    if (obj != null) {
                        try {
                            final boolean isMute = obj.getBoolean("isMute");
                            if (rtcListener != null) {
                                if (isMute) {
                                    rtcListener.onRemoteAudioMuted();
                                } else {
                                    rtcListener.onRemoteAudioUnmuted();
                                }
                            }
                        } catch (JSONException e) {
                            Logger.printStackTrace(e);
                        }
                    }
                    break;
                case "VIDEO_MUTE":
                    if (obj != null) {
                        try {
                            final boolean isMute = obj.getBoolean("isMute");
                            if (rtcListener != null) {
                                if (isMute) {
                                    rtcListener.onRemoteVideoMuted();
                                } else {
                                    rtcListener.onRemoteVideoUnmuted();
                                }
                            }
                        } catch (JSONException e) {
                            Logger.printStackTrace(e);
                        }
                    }
                    break;
                // isRequest true means the remote side asks to convert the call and false means it
                // withdrew the request; in CALL_CONVERSION_RESPONSE the same key carries accept or
                // decline.
                case "CALL_CONVERSION":
                    if (obj != null) {
                        try {
                            final boolean isMute = obj.getBoolean("isRequest");
                            if (rtcListener != null) {
                                if (isMute) {
                                    rtcListener.onCallConversionRequested();
                                } else {
                                    rtcListener.onCallConversionCancelled();
                                }
                            }
                        } catch (JSONException e) {
                            Logger.printStackTrace(e);
                        }
                    }
                    break;
                case "CALL_CONVERSION_RESPONSE":
                    if (obj != null) {
                        try {
                            final boolean isMute = obj.getBoolean("isRequest");
                            if (rtcListener != null) {
                                if (isMute) {
                                    rtcListener.onCallConversionAccepted();
                                } else {
                                    rtcListener.onCallConversionDeclined();
                                }
                            }
                        } catch (JSONException e) {
                            Logger.printStackTrace(e);
                        }
                    }
                    break;
                // The receiving side of the message sent by SendHoldStatusRunnable.
                case "CALL_STATUS":
                    if (obj != null) {
                        handleCallStatus(obj);
                    }
                    break;
                default:
                    handleWebRtcEvent(from, type, obj);
                    break;
            }
        } catch (JSONException e) {
            // Also catches JSONException thrown by a Command through handleWebRtcEvent, such as an
            // offer without sdp.
            Logger.INSTANCE.logException("com.zalderio.webrtc.WebRtcClient", e);
        }
    }

    public final void handleWebRtcEvent(String from, String type, JSONObject obj) throws JSONException {
        /*
         * Method to handle the webRTC events.
         * To handle the web rtc events, need to find the event type and do the appropriate calls to handle the event type.
         * A peer is created for a sender that is not known yet, then the command registered for the event type
         * (init, offer, answer, candidate) is executed.
         *
         * @param from -> id of the sender of the message.
         * @param type -> MessageType , the type of the message
         * @param obj  -> An payload object which contains  the extra information about the message.
         */
        if (!peers.containsKey(from)) {
            // A Peer is created for every new sender before the type is checked, so even an
            // unknown type leaves a Peer, with its PeerConnection and data channel, in the map,
            // and remoteUserId follows only the newest sender. For example, a first offer from a
            // sender creates its Peer here and then runs CreateAnswerCommand; a later candidate
            // from the same sender reuses it.
            Peer peer = new Peer(from);
            remoteUserId = from;
            peers.put(from, peer);
        }
        if ((commands.get(type)) != null) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("handleWebRTCEvents if ");
            commands.get(type).execute(from, obj);
        } else {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("handleWebRTCEvents else ");
            Logger.INSTANCE.printLog("Unknown WebRTC event type: " + type);
        }
    }

    /**
     * Requires messagingClient to exist. connectionState is set only after the send call returns.
     */
    public void sendPing(String remoteUserId, String callType, String callerDevice) {
        log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("sendPingMessage ").append(remoteUserId);
        try {
            // callType and callerDevice travel in the inner payload; the receiver's handleMessage
            // answers with PONG, which reaches rtcListener.onPong on this side.
            JSONObject object = new JSONObject();
            object.put("callType", callType);
            object.put("callerDevice", callerDevice);
            messagingClient.sendMessage(remoteUserId, "PING", object);
            messagingClient.connectionState = "PING";
        } catch (JSONException e) {
            Logger.INSTANCE.logException("com.zalderio.webrtc.WebRtcClient", e);
        }
    }

    /**
     * One remote participant. It is both the SdpObserver for its own offer, answer and description
     * calls and the PeerConnection.Observer for its connection, so SDP results and ICE events for
     * this participant all arrive here.
     */
    public class Peer implements SdpObserver, PeerConnection.Observer {
        public PeerConnection connection;
        public String peerId;

        public Peer(String id) {
            // Without a factory the constructor returns with connection and peerId both null; the
            // null checks in the answer, remote-SDP and candidate commands then skip this peer.
            if (WebRtcClient.this.peerConnectionFactory == null) {
                Logger.INSTANCE.printLog("Peer connection factory is not created");
                return;
            }
            this.connection = WebRtcClient.this.peerConnectionFactory.createPeerConnection(WebRtcClient.this.rtcConfiguration, this);
            // Each new Peer replaces the client-wide data channel and the one MessagingClient
            // holds, so the most recently created peer's channel is the shared one. Its observer
            // ignores data received on this channel; messages the remote side sends on a channel
            // it opened arrive through onDataChannel.
            WebRtcClient.this.dataChannel = this.connection.createDataChannel("sendDataChannel", new DataChannel.Init());
            messagingClient.dataChannel = WebRtcClient.this.dataChannel;
            WebRtcClient.this.dataChannel.registerObserver(new DataChannel.Observer() {
                @Override
                public void onBufferedAmountChange(long previousAmount) {

                }

                @Override
                public void onStateChange() {
                    Logger.INSTANCE.printLog("onStateChange called");
                }

                @Override
                public void onMessage(DataChannel.Buffer buffer) {
                }
            });
            peerId = id;
            if (rtcListener != null) {
                // Status codes reported to the listener: 0 when the peer is created, 1 on ICE
                // connected, 2 on failed, 3 on closed, 4 on disconnected.
                rtcListener.onPeerConnectionStatusChanged(0);
            }
            if (connection != null) {
                // The local video track is added only when isVideoEnabled holds; the audio track
                // is always added.
                if (isVideoEnabled(WebRtcClient.this)) {
                    this.connection.addTrack(localVideoTrack);
                }
                this.connection.addTrack(audioTrack);
            } else {
                Logger.INSTANCE.printLog("Peer connection is null");
            }
        }

        /**
         * Runs for both offers and answers. The video codec preference is applied to the local
         * SDP, which is then sent with its canonical type, offer or answer, as the message type,
         * so the remote commands map routes it to CreateAnswerCommand or SetRemoteSDPCommand; the
         * local description is set after the send.
         */
        @Override
        public void onCreateSuccess(final SessionDescription origSdp) {
            WebRtcClient.log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onCreateSuccess");
            String sdpDescription = origSdp.description;
            if (isVideoEnabled(WebRtcClient.this)) {
                sdpDescription = preferCodec(WebRtcClient.this, sdpDescription,
                        preferredVideoCodec(WebRtcClient.this, WebRtcClient.this.parameters), false);
            }
            final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
            Logger.INSTANCE.printLog("after bandwidth   - " + sdpDescription);

            JSONObject payload = new JSONObject();
            try {
                payload.put("type", sdp.type.canonicalForm());
                payload.put("sdp", sdp.description);
                messagingClient.sendMessage(peerId, sdp.type.canonicalForm(), payload);
                this.connection.setLocalDescription(Peer.this, sdp);
            } catch (JSONException e) {
                Logger.INSTANCE.printLog("" + e);
            }

        }

        @Override
        public void onSetSuccess() {
            WebRtcClient.log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onSetSuccess");
            Logger.INSTANCE.printLog("onSetSuccess");
        }

        @Override
        public void onCreateFailure(final String error) {
            WebRtcClient.log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onCreateFailure").append(error);
            Logger.INSTANCE.printLog("onCreateFailure: " + error);
        }

        @Override
        public void onSetFailure(final String error) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onSetFailure").append(error);
            Logger.INSTANCE.printLog("onSetFailure: " + error);
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onSignalingChange");
            Logger.INSTANCE.printLog("onSignalingChange: " + newState);
        }

        /**
         * On CONNECTED, remoteVideoTrack is cleared and then set to the first receiver track that
         * is a video track, so an audio-only connection hands null to onRemoteVideoTrack; the
         * track is delivered before status 1. Nothing is reported, and remoteVideoTrack is not
         * updated, when rtcListener is null. NEW, CHECKING and COMPLETED report nothing.
         */
        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onIceConnectionChange").append(" ").append(newState);
            if (newState == PeerConnection.IceConnectionState.CLOSED) {
                if (rtcListener != null) {
                    rtcListener.onPeerConnectionStatusChanged(3);
                }
            } else if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                if (rtcListener != null) {
                    remoteVideoTrack = null;
                    for (RtpTransceiver rtpTransceiver : this.connection.getTransceivers()) {
                        final MediaStreamTrack track = rtpTransceiver.getReceiver().track();
                        if (track instanceof VideoTrack) {
                            remoteVideoTrack = (VideoTrack) track;
                            break;
                        }
                    }
                    rtcListener.onRemoteVideoTrack(remoteVideoTrack);
                    rtcListener.onPeerConnectionStatusChanged(1);
                }

            } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                if (rtcListener != null) {
                    rtcListener.onPeerConnectionStatusChanged(4);
                }

            } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                if (rtcListener != null) {
                    rtcListener.onPeerConnectionStatusChanged(2);
                }

            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onIceConnectionReceivingChange").append(" ").append(receiving);
            Logger.INSTANCE.printLog("onIceConnectionReceivingChange: " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onIceGatheringChange").append(" ").append(newState);
            Logger.INSTANCE.printLog("onIceGatheringChange: " + newState);
        }

        /**
         * Every locally gathered candidate is sent to this peer as a candidate message; with
         * continual gathering this can keep firing after the connection is up. A relay candidate,
         * one from a TURN server, is noted in the log.
         */
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onIceCandidate");

            JSONObject payload = new JSONObject();
            try {
                payload.put("label", candidate.sdpMLineIndex);
                payload.put("id", candidate.sdpMid);
                payload.put("candidate", candidate.sdp);
                messagingClient.sendMessage(peerId, "candidate", payload);
                if (candidate.toString().contains("relay")) {
                    WebRtcClient.log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("TURN server candidate found");
                }
            } catch (JSONException e) {
                Logger.INSTANCE.printLog("" + e);
            }
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onIceCandidatesRemoved").append(" ");
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onAddStream");
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onRemoveStream");
        }

        /**
         * Receives channels opened by the remote side. Each message is decoded with the platform
         * default charset and parsed as JSON; valid objects go through handleMessage on the
         * executor exactly like socket messages, while text that is not a JSON object is logged
         * and dropped.
         */
        @Override
        public void onDataChannel(final DataChannel dc) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onDataChannel");
            dc.registerObserver(new DataChannel.Observer() {
                @Override
                public void onMessage(DataChannel.Buffer buffer) {
                    Logger.INSTANCE.printLog("inside onMessage called --- ");
                    ByteBuffer data = buffer.data;
                    Charset charset = Charset.defaultCharset();
                    Logger.INSTANCE.printLog("inside byteBufferToJson ");
                    byte[] bytes;
                    if (data.hasArray()) {
                        bytes = data.array();
                    } else {
                        bytes = new byte[data.remaining()];
                        data.get(bytes);
                    }
                    String text = new String(bytes, charset);
                    Logger.INSTANCE.printLog(text);
                    JSONObject json;
                    try {
                        json = new JSONObject(text);
                    } catch (JSONException e) {
                        Logger.INSTANCE.printLog("byteBufferToJson catch " + e);
                        json = null;
                    }
                    if (json != null) {
                        final JSONObject message = json;
                        executor.execute(new Runnable() {
                            public void run() {
                                handleMessage(message);
                            }
                        });
                        Logger.INSTANCE.printLog("inside onMessage called --- if");
                    } else {
                        Logger.INSTANCE.printLog("onMessage -else json object is null");
                    }
                }

                @Override
                public void onStateChange() {
                    final DataChannel.State dataChannelState = dc.state();
                    Logger.INSTANCE.printLog(dataChannelState + " -- onStateChange channel");
                }

                @Override
                public void onBufferedAmountChange(long l) {

                }
            });
        }

        @Override
        public void onRenegotiationNeeded() {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onRenegotiationNeeded");
        }

        @Override
        public void onAddTrack(final RtpReceiver rtpReceiver, final MediaStream[] mediaStreams) {
            log.append("\n").append("LOG - ").append("WebRtcClient").append(" ").append("onAddTrack");
        }
    }
}
