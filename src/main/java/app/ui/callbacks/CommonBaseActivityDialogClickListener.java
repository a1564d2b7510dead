/*
 * Forwards a view click to the listener's negative-click callback, together with the dialog it was
 * built with; the clicked view itself is ignored.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

public final class CommonBaseActivityDialogClickListener implements View.OnClickListener {
    public final AlertDialogButtonClickListener listener;
    public final Dialog dialog;

    public CommonBaseActivityDialogClickListener(AlertDialogButtonClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog given at construction is handed over unchanged on every click.
        listener.onNegativeClick(dialog);
    }
}
