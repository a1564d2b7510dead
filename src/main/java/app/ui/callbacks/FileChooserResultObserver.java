package app.ui.callbacks;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomPartnerWebviewActivity;
import com.selrivo.user.utilities.CommonUtility;

/// Handles the files picked for the [CustomPartnerWebviewActivity].
/// If the result is null, an error message is displayed and the file chooser is canceled.
/// Otherwise, the result is delivered to the [CustomPartnerWebviewActivity].
public final class FileChooserResultObserver implements Observer {
    public final CustomPartnerWebviewActivity activity;

    public FileChooserResultObserver(CustomPartnerWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Uri[] uris = (Uri[]) obj;
        // Only null counts as failure. An empty array is not null and is delivered as it is.
        if (uris == null) {
            CommonUtility.showMessage(this.activity.getString(R.string.photo_error));
            // The toast comes first, then the chooser is cancelled, matching what the cancel
            // listener does.
            this.activity.cancelFileChooser();
        } else {
            this.activity.deliverFileChooserResult(uris);
        }
    }
}
