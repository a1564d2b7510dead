package com.zalderio.webrtc;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;

import app.webrtc.callbacks.SocketDebugListener;
import app.webrtc.callbacks.SocketDisconnectListener;
import app.webrtc.callbacks.SocketErrorListener;
import app.webrtc.callbacks.SocketHostnameVerifier;
import app.webrtc.callbacks.SocketIdListener;

/**
 * The Socket.IO connection to the signalling server. The server hands out the socket id through
 * "id" and relays call messages through "message".
 */
public class SocketIOClient {
    /**
     * Null when the server address could not be parsed.
     */
    public Socket socket;

    public SocketIOClient(String url, MessagingClient.MessageHandler handler) {
        OkHttpClient httpClient = new OkHttpClient.Builder().hostnameVerifier(SocketHostnameVerifier.INSTANCE).build();
        IO.Options options = new IO.Options();
        options.callFactory = httpClient;
        options.webSocketFactory = httpClient;
        options.forceNew = true;
        try {
            socket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            Logger.INSTANCE.logException("SocketIOClient", e);
            return;
        }
        socket.on("id", new SocketIdListener(handler));
        socket.on("message", handler);
        socket.on(Socket.EVENT_CONNECT, SocketDebugListener.INSTANCE);
        socket.on(Socket.EVENT_CONNECT_ERROR, SocketErrorListener.INSTANCE);
        socket.on(Socket.EVENT_DISCONNECT, SocketDisconnectListener.INSTANCE);
        socket.connect();
    }
}
