package com.selrivo.user.modules.myparcels.ui;

import android.view.View;

/**
 * Click handler that dials the visitor mobile of the parcel the fragment currently holds.
 */
public class ParcelsFragment$10 implements View.OnClickListener {
    public final ParcelsFragment parcelsFragment;

    public ParcelsFragment$10(ParcelsFragment fragment) {
        parcelsFragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ParcelsFragment fragment = parcelsFragment;
        // parcelDetail is read at click time and must already be loaded.
        fragment.dialPhoneNumber(fragment.parcelDetail.getVisitorMobile());
    }
}
