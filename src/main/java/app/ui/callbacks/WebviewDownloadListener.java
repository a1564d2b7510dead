/*
 * Webview download listener that hands only the URL and the activity to PlayUtils.startDownload.
 * The user agent, content disposition, MIME type and content length are dropped.
 */
package app.ui.callbacks;

import android.webkit.DownloadListener;

import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.utilities.PlayUtils;

public final class WebviewDownloadListener implements DownloadListener {
    public final CustomWebviewActivity activity;

    public WebviewDownloadListener(CustomWebviewActivity customWebviewActivity) {
        activity =
                customWebviewActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        PlayUtils.startDownload(url, activity);
    }
}
