package com.selrivo.user.common.ui;

import android.app.Dialog;

import com.selrivo.user.utilities.PlayUtils;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

/** The "update" button of the required-update dialog: opens the app's page in the store. */
public class RequiredUpdateDialogClickListener implements AlertDialogButtonClickListener {
    public final CommonBaseActivity activity;

    public RequiredUpdateDialogClickListener(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick(Dialog dialog) {
        dialog.dismiss();
        PlayUtils.openPlayStore(activity);
    }
}
