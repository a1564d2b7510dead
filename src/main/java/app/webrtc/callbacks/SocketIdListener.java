/*
 * Handles the socket-id event for a MessagingClient. When the first event argument differs from
 * the stored socketId, it stores the new id and forwards it to the client's messageListener. Each
 * accepted change appends a trace entry to the shared WebRtcClient.log and prints whether a
 * listener was present; repeating the current id does nothing.
 */
package app.webrtc.callbacks;

import com.zalderio.webrtc.Logger;
import com.zalderio.webrtc.MessagingClient;
import com.zalderio.webrtc.WebRtcClient;

import io.socket.emitter.Emitter;

import java.util.concurrent.ExecutorService;

import app.text.AppHelpers;

public final class SocketIdListener implements Emitter.Listener {

    public final MessagingClient.MessageHandler handler;

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        MessagingClient.MessageHandler messageHandler = handler;
        String socketId = messageHandler.client.socketId;
        // Only react when the server hands out a new socket id
        if (socketId == null || !socketId.equals((String) args[0])) {
            MessagingClient client = messageHandler.client;
            // The id is stored before the listener check, so it is updated even when no listener
            // is registered.
            client.socketId = (String) args[0];
            if (client.messageListener != null) {
                StringBuilder log = WebRtcClient.log;
                log.append("\n");
                log.append("LOG - ");
                ExecutorService executor = MessagingClient.executor;
                log.append("MessagingClient").append(" ").append("MessageHandler ").append("onSocketIdEvent if");
                WebRtcClient.log = log;
                MessagingClient outer = messageHandler.client;
                // The listener receives the id just stored, read back from the client.
                outer.messageListener.onSocketIdEvent(outer.socketId);
                Logger.INSTANCE.printLog("messageListener not null");
            } else {
                StringBuilder log = WebRtcClient.log;
                log.append("\n");
                log.append("LOG - ");
                ExecutorService executor = MessagingClient.executor;
                log.append("MessagingClient").append(" ").append("MessageHandler ").append("onSocketIdEvent else");
                WebRtcClient.log = log;
                Logger.INSTANCE.printLog("messageListener is null");
            }
        }
    }

    public SocketIdListener(MessagingClient.MessageHandler messageHandler) {
        this.handler = messageHandler;
    }
}
