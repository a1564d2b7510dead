package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class EnableVehicleClickListener implements View.OnClickListener {
public final VehicleDetailFragment fragment;

public EnableVehicleClickListener(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
  // Passes the string "1", not a boolean; DisableVehicleClickListener passes "0" to the same
  // setter.
  fragment.updateEvSelection("1");
}
}
