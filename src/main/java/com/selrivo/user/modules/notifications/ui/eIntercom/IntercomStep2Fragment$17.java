/*
 * Dialog button listener: the negative button dismisses the dialog it is given, and the positive
 * handler reads IntercomStep2Fragment.DEFAULT_VALUE before ending as its own comment states.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.app.Dialog;

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

public class IntercomStep2Fragment$17 implements AlertDialogButtonClickListener {

    @Override
    public void onPositiveClick(Dialog dialog) {
        int defaultValue = IntercomStep2Fragment.DEFAULT_VALUE;
        // always fails with a NullPointerException
        throw null;
    }

    @Override
    public void onNegativeClick(Dialog dialog) {
        dialog.dismiss();
    }
}
