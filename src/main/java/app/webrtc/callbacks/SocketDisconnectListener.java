/*
 * Shared disconnect listener that logs the first event argument as an error, prefixed with "Socket
 * Disconnected: ", under the SocketIOClient tag. Calls with no arguments log nothing.
 */
package app.webrtc.callbacks;

import android.util.Log;

import io.socket.emitter.Emitter;

import app.text.AppHelpers;

public final class SocketDisconnectListener implements Emitter.Listener {
    public static final SocketDisconnectListener INSTANCE = new SocketDisconnectListener();

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        if (args != null && args.length >= 1) {
            Log.e("SocketIOClient", AppHelpers.newBuilderFromString("Socket Disconnected: ").append(args[0].toString()).toString());
        }
    }
}
