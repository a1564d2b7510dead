/*
 * Shows each non-null error message observed by ForgotPasswordActivity in an alert dialog. The
 * dialog has one Ok button, which closes it through the shared dismiss listener. A null value
 * shows nothing.
 */
package app.profile.ui.listeners;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;

import java.util.Objects;

public final class ForgotPasswordErrorObserver implements Observer {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        String message = (String) obj;
        Objects.requireNonNull(forgotPasswordActivity);
        if (message != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(forgotPasswordActivity);
            builder.setMessage(message);
            ForgotPasswordDialogDismissListener forgotPasswordDialogDismissListener = ForgotPasswordDialogDismissListener.instance;
            builder.setPositiveButton("Ok", forgotPasswordDialogDismissListener);
            // A new dialog is built and shown for every non-null message; earlier dialogs are not
            // closed by this observer.
            builder.create().show();
        }
    }

    public ForgotPasswordErrorObserver(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }
}
