/*
 * Shared listener that logs the first Socket.IO event argument at debug level under the
 * SocketIOClient tag. Null or empty argument arrays are ignored.
 */
package app.webrtc.callbacks;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class SocketDebugListener implements Emitter.Listener {
    public static final SocketDebugListener INSTANCE = new SocketDebugListener();

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        if (args != null && args.length >= 1) {
            Log.d("SocketIOClient", args[0].toString());
        }
    }
}
