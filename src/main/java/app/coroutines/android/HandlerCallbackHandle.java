/*
 * Wraps a Runnable and a HandlerContext as a disposable handle. Disposing it hands that same
 * Runnable instance to removeCallbacks on handler.q.
 */
package app.coroutines.android;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackHandle implements DisposableHandle {
    public HandlerCallbackHandle(HandlerContext handler, Runnable callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.handler.q.removeCallbacks(this.callback);
    }

    public final Runnable callback;
    public final HandlerContext handler;
}
