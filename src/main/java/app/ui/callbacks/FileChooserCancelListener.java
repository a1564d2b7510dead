package app.ui.callbacks;

import android.content.DialogInterface;

import com.selrivo.user.common.ui.CustomPartnerWebviewActivity;

/// Handles cancellation of the file chooser dialog in the [CustomPartnerWebviewActivity]:
/// dismisses the dialog and cancels the file chooser.
public final class FileChooserCancelListener implements DialogInterface.OnCancelListener {
    public final CustomPartnerWebviewActivity activity;

    public FileChooserCancelListener(CustomPartnerWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // A back press or outside touch ends the chooser the same way a null pick result does.
        this.activity.cancelFileChooser();
    }
}
