/*
 * Shared no-op ValueCallback for places where a callback must be passed but the delivered value is
 * not used.
 */
package app.ui.callbacks;

import android.webkit.ValueCallback;

public final class ValueCallbackListener implements ValueCallback {
    public static final ValueCallbackListener instance = new ValueCallbackListener();

    @Override
    public final void onReceiveValue(Object obj) {
        // The script result is ignored
    }
}
