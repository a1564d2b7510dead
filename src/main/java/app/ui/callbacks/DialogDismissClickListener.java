/*
 * Click listener that reports any click to the callback's onPositiveButtonClick with the stored
 * dialog. It does not dismiss the dialog itself, so any dismissal is left to the callback.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialogButtonClickListener listener;
    public final Dialog dialog;

    public DialogDismissClickListener(AlertDialogButtonClickListener alertDialogButtonClickListener, Dialog dialog) {
        listener = alertDialogButtonClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        listener.onPositiveButtonClick(dialog);
    }
}
