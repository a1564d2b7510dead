package app.ui.callbacks;

import android.webkit.DownloadListener;

import com.selrivo.user.common.ui.CustomPartnerWebviewActivity;
import com.selrivo.user.utilities.PlayUtils;

/// Handles download requests from the WebView in the [CustomPartnerWebviewActivity]
/// by passing the download URL to [PlayUtils.downloadFile].
public final class PartnerWebViewDownloadListener implements DownloadListener {
    public final CustomPartnerWebviewActivity activity;

    public PartnerWebViewDownloadListener(CustomPartnerWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        // Only the URL and the activity are passed on. The user agent, content disposition, MIME
        // type and length are ignored.
        PlayUtils.downloadFile(url, this.activity);
    }
}
