/*
 * Sets up local media for a WebRtcClient. It picks a camera through the Camera1 enumerator, then
 * builds video and audio sources and tracks on the client's peer connection factory, and finally
 * hands the video track to the client's RTC listener. Every result is written back into the
 * client's fields. The factory must therefore exist before the task runs; otherwise only a log
 * line is printed and nothing is created. Each run also appends a trace entry to the shared static
 * WebRtcClient.log.
 */
package app.webrtc.callbacks;

import com.zalderio.webrtc.Logger;
import com.zalderio.webrtc.RtcListener;
import com.zalderio.webrtc.WebRtcClient;

import java.util.Objects;

import org.webrtc.AudioSource;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.MediaConstraints;

import app.text.AppHelpers;

public final class CameraStartTask implements Runnable {

    public final WebRtcClient client;

    @Override // java.lang.Runnable
    public final void run() {
        WebRtcClient client = this.client;
        // Fails fast with a NullPointerException if the task was built with a null client.
        Objects.requireNonNull(client);
        StringBuilder log = WebRtcClient.log;
        log.append("\n").append("LOG - ").append("WebRtcClient").append(" ");
        // The trace is appended to the same shared builder, which is then assigned back to the
        // static field.
        WebRtcClient.log = log.append("setCamera");
        if (client.peerConnectionFactory != null) {
            // The false argument asks Camera1 capturers not to capture to a texture.
            CameraEnumerator enumerator = new Camera1Enumerator(false);
            String[] deviceNames = enumerator.getDeviceNames();
            Objects.requireNonNull(Logger.INSTANCE);
            // Prefer a front-facing camera, otherwise fall back to any other one
            CameraVideoCapturer capturer = null;
            // The first pass takes the first front-facing device that yields a non-null capturer.
            // With two devices where only the second is front-facing, the second one is chosen.
            for (String deviceName : deviceNames) {
                if (enumerator.isFrontFacing(deviceName)) {
                    Objects.requireNonNull(Logger.INSTANCE);
                    capturer = enumerator.createCapturer(deviceName, null);
                    if (capturer != null) {
                        break;
                    }
                }
            }
            // The second pass runs only when no front camera produced a capturer. It tries the
            // remaining devices in order. With no devices at all, capturer stays null and is
            // stored as null.
            if (capturer == null) {
                Objects.requireNonNull(Logger.INSTANCE);
                for (String deviceName : deviceNames) {
                    if (!enumerator.isFrontFacing(deviceName)) {
                        Objects.requireNonNull(Logger.INSTANCE);
                        CameraVideoCapturer otherCapturer = enumerator.createCapturer(deviceName, null);
                        if (otherCapturer != null) {
                            capturer = otherCapturer;
                            break;
                        }
                    }
                }
            }
            // The capturer is kept on the client so startVideoCapture and later calls can reach
            // it.
            client.videoCapturer = capturer;
            client.videoSource = client.peerConnectionFactory.createVideoSource(capturer);
            // Capture starts only for "video" calls. The video track is still created for other
            // call types, enabled when the client has video on.
            if (client.parameters.deviceID.equals("video")) {
                client.startVideoCapture();
            }
            (client.localVideoTrack = client.peerConnectionFactory.createVideoTrack("ARDAMSv0", client.videoSource))
                    .setEnabled(WebRtcClient.isVideoEnabled(client));
            // The audio track is created for every call type and enabled according to
            // the microphone state.
            AudioSource source = client.audioSource = client.peerConnectionFactory.createAudioSource(new MediaConstraints());
            (client.audioTrack = client.peerConnectionFactory.createAudioTrack("ARDAMSa0", source))
                    .setEnabled(client.micEnabled);
            // With no listener registered, the tracks are still created but nobody is notified.
            RtcListener listener = client.rtcListener;
            if (listener != null) {
                listener.onLocalVideoTrack(client.localVideoTrack);
            }
            // Returning here keeps the missing-factory message for the case where nothing was
            // built.
            return;
        }
        Logger.INSTANCE.printLog("Peerconnection factory is not created");
    }

    public CameraStartTask(WebRtcClient webRtcClient) {
        this.client = webRtcClient;
    }
}
