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
            // The link is logged before the check, so unsupported links still appear in the log.
            Uri uri = data.getLink();
            String message = AppHelpers.concatUri("getDynamicLink:onSuccess ", uri);
            Log.instance.info("CustomWebviewActivity", message);
            // If the link is missing or unsupported, pageUrl is kept and openPage still runs with
            // it. Only null data falls back to the default page.
            if (uri != null && webviewActivity.isSupportedUrl(uri.toString())) {
                webviewActivity.pageUrl = CommonUtility.appendUrlParams(uri.toString(), webviewActivity.flat,
                        AppController.getInstance().currentUser);
            }
            webviewActivity.openPage();
        } else {
            webviewActivity.openDefaultPage();
        }
    }
}
