/*
 * When the chooser dialog is cancelled, dismisses it and tells the webview activity to cancel its
 * pending file chooser.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.selrivo.user.common.ui.CustomWebviewActivity;

public final class CustomWebviewCancelListener implements DialogInterface.OnCancelListener {
    public final CustomWebviewActivity webviewActivity;

    public CustomWebviewCancelListener(CustomWebviewActivity webviewActivity) {
        this.webviewActivity = webviewActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        // Dismissal comes first, then the activity's cancel call.
        webviewActivity.cancelFileChooser();
    }
}
