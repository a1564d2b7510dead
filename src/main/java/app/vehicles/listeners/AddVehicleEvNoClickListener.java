/*
 * Forwards each tap to the add-vehicle fragment as toggleSelection(0), whichever view was passed
 * in.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;

public final class AddVehicleEvNoClickListener implements View.OnClickListener {
/**
 * Fixed at construction and used on every click.
 */
public final AddVehicleFragment fragment;

public AddVehicleEvNoClickListener(AddVehicleFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
  // Highlights the no option (0) on every click.
  fragment.toggleSelection(0);
}
}
