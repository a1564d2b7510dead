/*
 * Tells the signalling server the client is ready to stream. It emits a "readyToStream" event over
 * the messaging client's Socket.IO socket, carrying the given name as {"name": name}, and appends
 * a trace entry to the shared WebRtcClient.log.
 */
package app.webrtc.callbacks;

import com.zalderio.webrtc.SocketIOClient;
import com.zalderio.webrtc.WebRtcClient;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Logging;

public final class NotifyServerTask implements Runnable {

    public final WebRtcClient client;
    public final String name;

    @Override // java.lang.Runnable
    public final void run() {
        WebRtcClient client = this.client;
        String name = this.name;
        SocketIOClient socketClient = client.messagingClient.socketClient;
        // Throws a NullPointerException before anything is logged or sent if the socket client has
        // not been created yet.
        Objects.requireNonNull(socketClient);
        try {
            WebRtcClient.log = WebRtcClient.log.append("\n").append("LOG - ").append("SocketIO").append(" ")
                    .append("notifyServer ");
            JSONObject object = new JSONObject();
            object.put("name", name);
            socketClient.socket.emit("readyToStream", object);
        } catch (JSONException e) {
            Logging.e("SocketIOClient", "" + e);
        }
    }

    public NotifyServerTask(WebRtcClient webRtcClient, String name) {
        this.client = webRtcClient;
        this.name = name;
    }
}
