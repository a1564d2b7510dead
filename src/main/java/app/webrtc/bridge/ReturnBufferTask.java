/*
 * Runnable that gives a preview byte buffer back to the camera through addCallbackBuffer, but only
 * while the owning session is in the RUNNING state.
 */
package app.webrtc.bridge;

import org.webrtc.Camera1Session;
import org.webrtc.Camera1Session$3;

public final class ReturnBufferTask implements Runnable {
    public ReturnBufferTask(Camera1Session$3 callback, byte[] buffer) {
        this.session = callback;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        Camera1Session$3 callback = this.session;
        // The state is read at run time on the posting thread, so in any other state the buffer is
        // simply not handed back.
        if(callback.this$0.state == Camera1Session.SessionState.RUNNING) {
            callback.this$0.camera.addCallbackBuffer(this.buffer);
        }

    }

    public final byte[] buffer;
    public final Camera1Session$3 session;
}
