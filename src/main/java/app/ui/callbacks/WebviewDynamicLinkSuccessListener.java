/*
 * Handles a pending dynamic link result for the webview. A whitelisted link replaces the
 * activity's url with an authenticated one built from the link, the current flat and the user
 * profile. The web view is then started, and every path ends in startWebView.
 */
package app.ui.callbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.selrivo.user.app.AppController;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public final class WebviewDynamicLinkSuccessListener implements OnSuccessListener {
    public final CustomWebviewActivity webviewActivity;

    public WebviewDynamicLinkSuccessListener(CustomWebviewActivity webviewActivity) {
        this.webviewActivity = webviewActivity;
    }

    @Override
    public final void onSuccess(Object arg) {
        PendingDynamicLinkData data = (PendingDynamicLinkData) arg;
        if (data != null) {
            Uri uri = data.getLink();
            // The link, possibly null, is logged before any check.
            String message = AppHelpers.concatUri("getDynamicLink:onSuccess ", uri);
            Log.instance.info("CustomWebviewActivity", message);
            // A missing or unsupported link keeps the page's own url, which then loads; so does
            // null data.
            if (uri != null && webviewActivity.isWhiteListed(uri.toString())) {
                // The url field is written before startWebView, so the web view picks up the new
                // address.
                webviewActivity.url = CommonUtility.buildAuthenticatedUrl(uri.toString(), webviewActivity.flat,
                        AppController.getInstance().userProfile);
            }
            webviewActivity.startWebView();
        } else {
            webviewActivity.startWebView();
        }
    }
}
