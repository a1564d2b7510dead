/*
 * Cancel listener for the location explanation dialog that just dismisses it; the fragment
 * argument is not kept.
 */
package com.selrivo.user.common.ui;

import android.content.DialogInterface;

public class LocationDialogCancelListener implements DialogInterface.OnCancelListener {
    public LocationDialogCancelListener(CommonBaseFragment commonBaseFragment) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
