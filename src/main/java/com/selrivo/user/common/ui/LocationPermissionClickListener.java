/*
 * OK-button listener for the location explanation dialog that asks the fragment for fine and
 * coarse location with code 115, the same code the direct path uses.
 */
package com.selrivo.user.common.ui;

import android.Manifest;
import android.content.DialogInterface;

public class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final CommonBaseFragment fragment;

    public LocationPermissionClickListener(CommonBaseFragment commonBaseFragment) {
        this.fragment = commonBaseFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 115);
    }
}
