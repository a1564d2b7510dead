/*
 * Implementers get each call event as its own method: those taking a JSONObject receive a payload
 * with it, the no-argument pairs (hold and resume, muted and unmuted, conversion requested,
 * cancelled, accepted and declined) only signal a change, and two methods hand over video tracks.
 */
package com.zalderio.webrtc;

import org.json.JSONObject;
import org.webrtc.VideoTrack;

/**
 * Call events that WebRtcClient reports from signalling messages and peer connection changes.
 */
public interface RtcListener {
    void onSocketIdReceived(String socketId);

    void onCallReceived(JSONObject payload);

    void onCallBusy(JSONObject payload);

    void onCallAttended(JSONObject payload);

    void onPong(JSONObject payload);

    void onCallEnded(JSONObject payload);

    void onSocketReconnect(JSONObject payload);

    void onCallEngaged(JSONObject payload);

    void onCallHold();

    void onCallResume();

    void onRemoteAudioMuted();

    void onRemoteAudioUnmuted();

    void onRemoteVideoMuted();

    void onRemoteVideoUnmuted();

    void onCallConversionRequested();

    void onCallConversionCancelled();

    void onCallConversionAccepted();

    void onCallConversionDeclined();

    /**
     * 0 created, 1 connected, 2 failed, 3 closed, 4 disconnected.
     */
    void onPeerConnectionStatusChanged(int status);

    void onLocalVideoTrack(VideoTrack localTrack);

    void onRemoteVideoTrack(VideoTrack remoteTrack);
}
