/*
 * Loads the activity's current url into its web view when run; a null url loads nothing.
 */
package app.ui.callbacks;

import com.selrivo.user.common.ui.CustomWebviewActivity;

public final class WebviewLoadUrlRunnable implements Runnable {
    public final CustomWebviewActivity webviewActivity;

    public WebviewLoadUrlRunnable(CustomWebviewActivity webviewActivity) {
        this.webviewActivity = webviewActivity;
    }

    @Override
    public final void run() {
        // The url is read when the runnable executes, so changes made before then are used.
        String url = webviewActivity.url;
        if (url != null) {
            webviewActivity.binding.webView.loadUrl(url);
        }
    }
}
