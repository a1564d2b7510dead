package com.zalderio.webrtc;

import java.util.concurrent.ExecutorService;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;

/**
 * Sends and receives the call's signalling messages through the signalling server. A message is
 * {"to", "type", "payload"}; the server relays it with the sender's socket id as "from".
 */
public class MessagingClient {
    public static final ExecutorService executor = WebRtcClient.executor;

    public SocketIOClient socketClient;
    /**
     * The id the server gave this socket, null until the "id" event.
     */
    public String socketId;
    public MessageListener messageListener;
    /**
     * The data channel of the latest peer, set by WebRtcClient.
     */
    public DataChannel dataChannel;
    /**
     * Type of the last call message sent; a reconnect repeats it.
     */
    public String connectionState = "";

    public MessagingClient(String socketUrl, MessageListener listener) {
        this.messageListener = listener;
        this.socketClient = new SocketIOClient(socketUrl, new MessageHandler(this));
    }

    public void sendMessage(String to, String type, JSONObject payload) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("to", to);
        message.put("type", type);
        message.put("payload", payload);
        if (socketClient.socket != null) {
            socketClient.socket.emit("message", message);
        }
    }

    public interface MessageListener {
        void onSocketIdEvent(String socketId);

        void onMessage(JSONObject payload);
    }

    /**
     * Hands the server's "message" events to the listener.
     */
    public static class MessageHandler implements Emitter.Listener {
        public final MessagingClient client;

        public MessageHandler(MessagingClient client) {
            this.client = client;
        }

        @Override
        public void call(Object... args) {
            if (args.length >= 1 && args[0] instanceof JSONObject && client.messageListener != null) {
                client.messageListener.onMessage((JSONObject) args[0]);
            }
        }
    }
}
