/*
 * Click handler that dials the visitor mobile of the given fragment's current parcel, reading that
 * parcel at click time rather than at construction.
 */
package com.selrivo.user.modules.myparcels.ui;

import android.view.View;

public class DialVisitorClickListener implements View.OnClickListener {
    public final ParcelsFragment parcelsFragment;

    public DialVisitorClickListener(ParcelsFragment fragment) {
        parcelsFragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ParcelsFragment fragment = parcelsFragment;
        fragment.dialPhoneNumber(fragment.parcelDetail.getVisitorMobile());
    }
}
