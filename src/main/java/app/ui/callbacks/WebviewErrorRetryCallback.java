/*
 * Retry callback for the webview error screen that clears pageLoaded and then calls startWebView
 * again.
 */
package app.ui.callbacks;

import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.common.ui.ErrorScreenHandler;

public final class WebviewErrorRetryCallback implements ErrorScreenHandler.ErrorScreenCallBack {
    public final CustomWebviewActivity activity;

    public WebviewErrorRetryCallback(CustomWebviewActivity customWebviewActivity) {
        activity =
                customWebviewActivity;
    }

    @Override
    public final void onRetry() {
        CustomWebviewActivity customWebviewActivity = activity;
        // Cleared before startWebView, so the restarted load begins from the not-loaded state.
        customWebviewActivity.pageLoaded = false;
        customWebviewActivity.startWebView();
    }
}
