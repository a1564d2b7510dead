/*
 * Tells the loaded page that the web view is now visible by running two scripts in it.
 */
package app.ui.callbacks;

import com.selrivo.user.common.ui.CustomWebviewActivity;

public final class WebviewViewVisibleRunnable implements Runnable {
    public final CustomWebviewActivity activity;

    public WebviewViewVisibleRunnable(CustomWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The window flag is set before the toggle function is called, and both results are
        // discarded through the null callbacks.
        activity.binding.webView.evaluateJavascript("window.mg_in_view = true", null);
        activity.binding.webView.evaluateJavascript("mg_on_view_toggle(true)", null);
    }
}
