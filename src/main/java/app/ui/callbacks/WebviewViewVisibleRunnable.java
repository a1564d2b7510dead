package app.ui.callbacks;

import com.selrivo.user.common.ui.CustomWebviewActivity$2;

public final class WebviewViewVisibleRunnable implements Runnable {
    public final CustomWebviewActivity$2 webviewTask;

    public WebviewViewVisibleRunnable(CustomWebviewActivity$2 webviewTask) {
        this.webviewTask = webviewTask;
    }

    @Override
    public final void run() {
        // The flag is set before the toggle call so page script reading window.mg_in_view sees
        // true.
        webviewTask.activity.binding.webView.evaluateJavascript("window.mg_in_view = true", null);
        webviewTask.activity.binding.webView.evaluateJavascript("mg_on_view_toggle(true)", null);
    }
}
