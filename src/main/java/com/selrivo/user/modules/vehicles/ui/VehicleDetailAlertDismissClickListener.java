/*
 * Closes whichever alert it is attached to, from either button, and does nothing else. The
 * fragment passed to the constructor is not kept, so the listener carries no state of its own.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.app.Dialog;

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

public class VehicleDetailAlertDismissClickListener implements AlertDialogButtonClickListener {
    public VehicleDetailAlertDismissClickListener(VehicleDetailFragment vehicleDetailFragment) {
    }

    @Override // com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
    public void onPositiveClick(Dialog dialog) {
        dialog.dismiss();
    }

    @Override // com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
    public void onNegativeClick(Dialog dialog) {
        dialog.dismiss();
    }
}
