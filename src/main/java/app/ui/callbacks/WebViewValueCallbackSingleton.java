package app.ui.callbacks;

import android.webkit.ValueCallback;

/**
 * Holds no state, so one shared instance serves as every no-op callback.
 */
public final class WebViewValueCallbackSingleton implements ValueCallback {
    public static final WebViewValueCallbackSingleton INSTANCE = new WebViewValueCallbackSingleton();

    @Override
    public final void onReceiveValue(Object value) {
        // The result of the evaluated script is ignored.
    }
}
