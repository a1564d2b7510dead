/*
 * Shuts a call down on the client: detaches and closes the Socket.IO socket, disposes each peer's
 * connection, stops and releases the camera, then disposes the video source, audio source and peer
 * connection factory, and drops the listener. Every step is null-guarded and clears the client
 * field it released.
 */
package com.zalderio.webrtc;

import io.socket.client.Socket;

import java.util.Iterator;

public class CloseConnectionsRunnable implements Runnable {
    public final WebRtcClient client;

    public CloseConnectionsRunnable(WebRtcClient client) {
        this.client = client;
    }

    public void run() {
        Socket socket = this.client.messagingClient.socketClient.socket;
        WebRtcClient.log.append("\n").append("LOG - ").append("SocketIO").append(" ").append("socket close ");
        if (socket != null) {
            socket.off("id");
            socket.off("message");
            socket.disconnect();
            socket.close();
        }
        // Peers remain in the map with a null connection, which the answer, remote-SDP and
        // candidate commands check for and skip.
        Iterator<WebRtcClient.Peer> iterator = this.client.peers.values().iterator();
        while (iterator.hasNext()) {
            WebRtcClient.Peer peer = iterator.next();
            if (peer != null && peer.connection != null) {
                peer.connection.dispose();
                peer.connection = null;
            }
        }
        if (this.client.videoCapturer != null) {
            try {
                this.client.videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller; the capturer is still disposed
                // below.
                Thread.currentThread().interrupt();
            }
            this.client.videoCapturer.dispose();
            this.client.videoCapturer = null;
        }
        if (this.client.videoSource != null) {
            this.client.videoSource.dispose();
            this.client.videoSource = null;
        }
        if (this.client.audioSource != null) {
            this.client.audioSource.dispose();
            this.client.audioSource = null;
        }
        // The factory is released after the connections and sources it produced.
        if (this.client.peerConnectionFactory != null) {
            this.client.peerConnectionFactory.dispose();
            this.client.peerConnectionFactory = null;
        }
        if (this.client.rtcListener != null) {
            this.client.rtcListener = null;
        }
    }
}
