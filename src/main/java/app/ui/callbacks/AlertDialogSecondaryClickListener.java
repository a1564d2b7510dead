/*
 * Forwards a button click to the held listener's positive-button callback and passes along the
 * dialog kept at construction; the clicked view is not used.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

/// Click listener of a [CommonBaseFragment] alert dialog button.
/// When clicked, it calls [AlertDialogButtonClickListener.onPositiveButtonClick] with the dialog.
public final class AlertDialogSecondaryClickListener implements View.OnClickListener {
    public final AlertDialogButtonClickListener listener;
    public final Dialog dialog;

    public AlertDialogSecondaryClickListener(AlertDialogButtonClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int companionValue = CommonBaseFragment.DEFAULT_REQUEST_CODE;
        // Despite the secondary name, this reaches the same positive callback as the primary
        // listener, and the dialog is not dismissed here.
        this.listener.onPositiveButtonClick(this.dialog);
    }
}
