package app.ui.callbacks;

import android.webkit.ValueCallback;

import com.selrivo.user.common.ui.CommonWebViewFragment;

/// Value callback for the [CommonWebViewFragment] that ignores the received value.
public final class NoOpValueCallback implements ValueCallback {
    /**
     * Holds no state, so one shared instance is reused. Every received value is discarded.
     */
    public static final NoOpValueCallback instance = new NoOpValueCallback();

    public final void onReceiveValue(Object obj) {
        CommonWebViewFragment.Companion companion = CommonWebViewFragment.Companion;
    }
}
