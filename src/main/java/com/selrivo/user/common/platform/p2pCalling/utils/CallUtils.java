/*
 * Holds the state of one P2P call in static fields, so every caller in the process sees the same
 * call. Most fields are public and written directly; a few also have setters. isOnGoingAudioCall,
 * callStatus and remoteUserSocketId are private and reached only through the methods here.
 */
package com.selrivo.user.common.platform.p2pCalling.utils;

import android.content.Context;
import android.view.View;

/**
 * State of the current P2P call, shared by the call service, the call screen and the screens that
 * start calls.
 */
public final class CallUtils {
    public static String callAppId;
    public static String callDirection;
    public static String callId;
    public static String callSessionId;
    public static String callType;
    public static String callerDevice;
    public static String localUserSocketId;
    public static boolean isCallAttended;
    public static boolean isCallConnected;
    public static boolean isCallOnHold;
    public static boolean isVideoCall;
    /**
     * Written by setOnGoingAudioCall and setIsOnGoingAudioCall alike; read by isOnGoingAudioCall
     * and isAudioCallActive.
     */
    private static boolean isOnGoingAudioCall;
    /**
     * Never null: its setter and setRemoteUserId store "" for null.
     */
    private static String callStatus = "";
    private static String remoteUserSocketId = "";

    private CallUtils() {
    }

    /**
     * The context is not read; the result equals isOnGoingAudioCall().
     */
    public static boolean isAudioCallActive(Context context) {
        return isOnGoingAudioCall;
    }

    public static boolean isOnGoingAudioCall() {
        return isOnGoingAudioCall;
    }

    public static void setOnGoingAudioCall(boolean onGoing) {
        isOnGoingAudioCall = onGoing;
    }

    public static void setIsOnGoingAudioCall(boolean onGoing) {
        isOnGoingAudioCall = onGoing;
    }

    public static boolean isCallConnected() {
        return isCallConnected;
    }

    public static void setIsCallConnected(boolean connected) {
        isCallConnected = connected;
    }

    public static void setCallOnHold(boolean onHold) {
        isCallOnHold = onHold;
    }

    public static void setVideoCall(boolean videoCall) {
        isVideoCall = videoCall;
    }

    public static String getCallStatus() {
        return callStatus;
    }

    public static void setCallStatus(String status) {
        callStatus = status == null ? "" : status;
    }

    public static String getCallDirection() {
        return callDirection;
    }

    public static String getRemoteUserSocketId() {
        return remoteUserSocketId;
    }

    public static void setRemoteUserId(String socketId) {
        remoteUserSocketId = socketId == null ? "" : socketId;
    }

    /**
     * A new id for a call with the given user.
     */
    public static String getCallId(String userJid) {
        // Example: user "u1" at 5000 ms gives "u1_5000"; two ids made for one user in the same
        // millisecond are equal.
        return userJid + "_" + System.currentTimeMillis();
    }

    /**
     * Shows the audio device in use on the speaker button: selected while the loudspeaker plays.
     */
    public static void setAudioDeviceIcon(View button, String audioDevice, String callType) {
        // A null button is ignored, and callType plays no part.
        if (button != null) {
            button.setSelected("SpeakerPhone".equals(audioDevice));
            // The description is the raw device name, such as "Earpiece".
            button.setContentDescription(audioDevice);
        }
    }
}
