package com.selrivo.user.modules.vehicles.ui;

import android.app.Dialog;

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

public class VehicleDetailFragment$1 implements AlertDialogButtonClickListener {
    public VehicleDetailFragment$1(VehicleDetailFragment vehicleDetailFragment) {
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
