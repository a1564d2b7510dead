/*
 * Delivers picked file URIs to the webview's file chooser; when the observed value is null it
 * instead shows the photo error message and cancels the chooser.
 */
package app.ui.callbacks;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class CustomWebviewUriObserver implements Observer {
    public final CustomWebviewActivity webviewActivity;

    public CustomWebviewUriObserver(CustomWebviewActivity webviewActivity) {
        this.webviewActivity = webviewActivity;
    }

    @Override
    public final void onChanged(Object arg) {
        Uri[] uris = (Uri[]) arg;
        // Only null counts as failure; an empty array is passed on as a result with no files.
        if (uris == null) {
            CommonUtility.showMessage(webviewActivity.getString(R.string.photo_error));
            webviewActivity.cancelFileChooser();
        } else {
            webviewActivity.deliverFileChooserResult(uris);
        }
    }
}
