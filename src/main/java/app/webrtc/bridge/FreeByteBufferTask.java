/*
 * Runnable holding a ByteBuffer that, when run, passes the buffer to
 * JniCommon.nativeFreeByteBuffer, so the call can be posted and run later.
 */
package app.webrtc.bridge;

import java.nio.ByteBuffer;

import org.webrtc.JniCommon;

public final class FreeByteBufferTask implements Runnable {
    public FreeByteBufferTask(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        ByteBuffer buffer = this.buffer;
        JniCommon.nativeFreeByteBuffer(buffer);
    }

    public final ByteBuffer buffer;
}
