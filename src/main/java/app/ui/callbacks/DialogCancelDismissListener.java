/*
 * Dismisses whichever dialog is canceled.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.selrivo.user.common.ui.CommonBaseFragment;

/// Shared cancel listener that dismisses the canceled dialog.
public final class DialogCancelDismissListener implements DialogInterface.OnCancelListener {
    /**
     * One stateless shared instance can serve every dialog, because the dialog to dismiss arrives
     * as the callback argument.
     */
    public static final DialogCancelDismissListener instance = new DialogCancelDismissListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int companionValue = CommonBaseFragment.DEFAULT_REQUEST_CODE;
        dialogInterface.dismiss();
    }
}
