/*
 * Forwards a building checkbox toggle to the adapter's callback. The building comes from the tag
 * that RDCatalogAdapter sets on the checkbox before it attaches this listener.
 */
package com.selrivo.user.modules.apartment.ui;

import android.widget.CompoundButton;

import com.selrivo.user.modules.apartment.entity.Buildings;

public class BuildingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final RDCatalogAdapter adapter;
    public BuildingCheckedChangeListener(RDCatalogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The cast relies on the checkbox tag holding a Buildings; the adapter resets the tag on
        // every bind.
        Buildings building = (Buildings) buttonView.getTag();
        adapter.callback.onBuildingChecked(building, isChecked);
    }
}
