/*
 * Closes the dialog passed to its constructor when the clicked view is tapped; the profile screen
 * attaches it to the locked-photo dialog's okay button.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.app.Dialog;
import android.view.View;

public class LockedPhotoDialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public LockedPhotoDialogDismissClickListener(MyProfileFragment myProfileFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override 
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
