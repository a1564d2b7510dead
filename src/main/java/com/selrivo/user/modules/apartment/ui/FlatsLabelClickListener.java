/*
 * Sends a tap on a building's flats label to the adapter's callback, reading the Buildings that
 * the adapter stored as the label's tag.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;

import com.selrivo.user.modules.apartment.entity.Buildings;

public class FlatsLabelClickListener implements View.OnClickListener {

    public final RDCatalogAdapter adapter;

    public FlatsLabelClickListener(RDCatalogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Buildings building = (Buildings) view.getTag();
        adapter.callback.onFlatsLabelClick(building);
    }
}
