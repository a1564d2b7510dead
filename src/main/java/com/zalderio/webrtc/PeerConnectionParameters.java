/*
 * A plain mutable holder: each field starts at Java's default (false, 0 or null) except
 * videoCodec, which starts as VP8.
 */
package com.zalderio.webrtc;

/**
 * Media settings that WebRtcCallService hands to WebRtcClient.
 */
public class PeerConnectionParameters {
    public boolean videoCallEnabled;
    public String deviceID;
    public boolean audioOnly;
    public int videoWidth;
    public int videoHeight;
    public int videoFps;
    public String videoCodec = "VP8";
    public boolean dtlsSrtpDisabled;
}
