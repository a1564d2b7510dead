/*
 * Forwards a button click to the held listener's positive-button callback and passes along the
 * dialog given at construction; the clicked view is ignored.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

/// Click listener of a [CommonBaseDialogFragment] alert dialog button.
/// When clicked, it calls [AlertDialogButtonClickListener.onPositiveButtonClick] with the dialog.
public final class AlertDialogPrimaryClickListener implements View.OnClickListener {
    public final AlertDialogButtonClickListener listener;
    public final Dialog dialog;

    /**
     * Both references are kept for the life of this listener, so every click hands back the same
     * dialog passed in here.
     */
    public AlertDialogPrimaryClickListener(AlertDialogButtonClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int companionValue = CommonBaseDialogFragment.DEFAULT_VALUE;
        this.listener.onPositiveButtonClick(this.dialog);
    }
}
