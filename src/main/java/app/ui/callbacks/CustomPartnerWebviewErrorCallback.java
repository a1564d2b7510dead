/*
 * On retry from the error screen, hides that screen and then reloads the page in the partner
 * webview.
 */
package app.ui.callbacks;

import com.selrivo.user.common.ui.CustomPartnerWebviewActivity;
import com.selrivo.user.common.ui.ErrorScreenHandler;

public final class CustomPartnerWebviewErrorCallback implements ErrorScreenHandler.ErrorScreenCallBack {
    public final CustomPartnerWebviewActivity webviewActivity;

    public CustomPartnerWebviewErrorCallback(CustomPartnerWebviewActivity webviewActivity) {
        this.webviewActivity = webviewActivity;
    }

    @Override
    public final void onRetry() {
        // The error screen call with false and null comes before the reload, in that order.
        webviewActivity.showErrorScreen(false, null);
        webviewActivity.loadPage();
    }
}
