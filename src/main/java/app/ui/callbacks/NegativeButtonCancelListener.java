/*
 * Cancel callback that treats cancelling as a negative answer. It passes the stored dialog, not
 * the DialogInterface it received, to the callback's onNegativeButtonClick.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

public final class NegativeButtonCancelListener implements DialogInterface.OnCancelListener {
    public final AlertDialogButtonClickListener listener;
    public final Dialog dialog;

    public NegativeButtonCancelListener(AlertDialogButtonClickListener alertDialogButtonClickListener,
                                 Dialog dialog) {
        listener = alertDialogButtonClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        listener.onNegativeButtonClick(dialog);
    }
}
