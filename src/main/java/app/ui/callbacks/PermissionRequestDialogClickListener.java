/*
 * On any dialog button, asks the activity to request the permissions in the given list with
 * request code 197.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.selrivo.user.common.ui.CommonBaseActivity;

import java.util.List;

public final class PermissionRequestDialogClickListener implements DialogInterface.OnClickListener {
    public final CommonBaseActivity activity;
    public final List permissions;

    public PermissionRequestDialogClickListener(CommonBaseActivity activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The list is copied into a String array, so every entry must be a String; the result
        // comes back to the activity with code 197.
        activity.requestPermissions((String[]) permissions.toArray(new String[0]), 197);
    }
}
