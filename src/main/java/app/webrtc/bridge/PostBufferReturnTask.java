/*
 * Runnable that, when run, posts a ReturnBufferTask for the same session callback and buffer to
 * the camera thread handler, so the buffer return itself runs on that thread.
 */
package app.webrtc.bridge;

import org.webrtc.Camera1Session$3;

public final class PostBufferReturnTask implements Runnable {
    public PostBufferReturnTask(Camera1Session$3 callback, byte[] buffer) {
        this.session = callback;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        this.session.this$0.cameraThreadHandler.post(
            new ReturnBufferTask(session, buffer)
        );
    }

    public final byte[] buffer;
    public final Camera1Session$3 session;
}
