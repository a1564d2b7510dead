/*
 * Button handler with no state that closes the dialog it belongs to, whichever button was pressed.
 */
package app.profile.ui.listeners;

import android.content.DialogInterface;

import com.selrivo.user.utilities.logging.Log;

public final class ForgotPasswordDialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog, because the handler keeps no state.
     */
    public static final ForgotPasswordDialogDismissListener instance = new ForgotPasswordDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            try {
                dialogInterface.dismiss();
            } catch (IllegalStateException e) {
                Log.instance.error("ForgotPasswordActivity", e.getMessage(), e);
            }
        }
    }
}
