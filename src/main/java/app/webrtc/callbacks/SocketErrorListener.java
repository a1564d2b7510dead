/*
 * Shared error listener that logs the first event argument as an error, prefixed with "Socket
 * Event Error: ", under the SocketIOClient tag. Calls with no arguments log nothing.
 */
package app.webrtc.callbacks;

import android.util.Log;

import io.socket.emitter.Emitter;

import app.text.AppHelpers;

public final class SocketErrorListener implements Emitter.Listener {
    public static final SocketErrorListener INSTANCE = new SocketErrorListener();

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        if (args != null && args.length >= 1) {
            Log.e("SocketIOClient", AppHelpers.newBuilderFromString("Socket Event Error: ").append(args[0].toString()).toString());
        }
    }
}
