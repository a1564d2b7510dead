package app.ui.callbacks;

import com.selrivo.user.common.ui.CustomPartnerWebviewActivity;

/// Loads the redirection URL, if any, in the WebView of the [CustomPartnerWebviewActivity].
public final class PartnerWebViewLoadUrlRunnable implements Runnable {
    public final CustomPartnerWebviewActivity activity;

    public PartnerWebViewLoadUrlRunnable(CustomPartnerWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The URL is read when the runnable runs, not when it is posted. If it is null, nothing is
        // loaded.
        String url = this.activity.getRedirectionUrl();
        if (url != null) {
            this.activity.getBinding().webView.loadUrl(url);
        }
    }
}
