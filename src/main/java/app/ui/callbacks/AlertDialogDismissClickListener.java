/*
 * Forwards a button click to the held listener's negative-button callback and passes along the
 * dialog given at construction; the clicked view plays no part.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

/// Click listener of a [CommonBaseFragment] alert dialog button.
/// When clicked, it calls [AlertDialogButtonClickListener.onNegativeButtonClick] with the dialog.
public final class AlertDialogDismissClickListener implements View.OnClickListener {
    public final AlertDialogButtonClickListener listener;
    public final Dialog dialog;

    public AlertDialogDismissClickListener(AlertDialogButtonClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int companionValue = CommonBaseFragment.DEFAULT_REQUEST_CODE;
        // The dialog is not dismissed here, so any closing is left to the listener's
        // negative-button handling.
        this.listener.onNegativeButtonClick(this.dialog);
    }
}
