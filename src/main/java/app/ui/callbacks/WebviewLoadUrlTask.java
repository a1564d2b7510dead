/*
 * Runnable that loads the activity's redirectionUrl into its webview. The URL is read when the
 * task runs, so changes made after construction are used, and a null URL does nothing.
 */
package app.ui.callbacks;

import com.selrivo.user.common.ui.CustomWebviewActivity;

public final class WebviewLoadUrlTask implements Runnable {
    public final CustomWebviewActivity activity;

    public WebviewLoadUrlTask(CustomWebviewActivity customWebviewActivity) {
        activity =
                customWebviewActivity;
    }

    @Override
    public final void run() {
        CustomWebviewActivity customWebviewActivity = activity;
        String url = customWebviewActivity.redirectionUrl;
        if (url != null) {
            customWebviewActivity.binding.webView.loadUrl(url);
        }
    }
}
