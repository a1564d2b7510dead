package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class VehicleDetailEvSetClickListener implements View.OnClickListener {
public final VehicleDetailFragment fragment;

public VehicleDetailEvSetClickListener(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
  // Passes the string "1", not a boolean; VehicleDetailEvClearClickListener passes "0" to the same
  // setter.
  fragment.updateEvSelection("1");
}
}
