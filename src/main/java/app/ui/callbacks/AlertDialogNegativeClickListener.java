package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

/**
 * Hands the dialog to the listener; this class never dismisses it, so that is the listener's job.
 */
public final class AlertDialogNegativeClickListener implements View.OnClickListener {
    public final AlertDialogButtonClickListener listener;
    public final Dialog dialog;

    public AlertDialogNegativeClickListener(AlertDialogButtonClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The first name of the listener's chain, so the click reaches whichever name it implements.
        listener.onNegativeButtonClick(dialog);
    }
}
