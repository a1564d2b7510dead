/*
 * Dismisses the alert dialog from both the positive and the negative button and does nothing else.
 * The fragment passed to the constructor is not stored, so neither button changes any fragment
 * state.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.app.Dialog;

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

public class AddVehicleAlertDismissClickListener implements AlertDialogButtonClickListener {

    public AddVehicleAlertDismissClickListener(AddVehicleFragment fragment) {
    }

    @Override // com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
    public void onPositiveButtonClick(Dialog customDialog) {
        customDialog.dismiss();
    }

    @Override // com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
    public void onNegativeButtonClick(Dialog customDialog) {
        customDialog.dismiss();
    }
}
