/*
 * Bridges an Android Choreographer frame callback to a coroutine continuation. When the frame
 * fires, the frame time in nanoseconds is passed to the stored continuation's u method, together
 * with MainDispatcherLoader.c.
 */
package app.coroutines.android;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class FrameContinuationCallback implements Choreographer.FrameCallback {
    public FrameContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void doFrame(long timeNanos) {
        CancellableContinuation continuation = this.continuation;
        Dispatchers dispatchers = Dispatchers.a;
        // timeNanos is the frame time that Choreographer gives doFrame, passed on unchanged.
        continuation.u(MainDispatcherLoader.c, timeNanos);
    }

    public final CancellableContinuation continuation;
}
