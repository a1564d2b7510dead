package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;

public final class ResetAddStateClickListener implements View.OnClickListener {
public final AddVehicleFragment fragment;

public ResetAddStateClickListener(AddVehicleFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
  // Resets the add-vehicle state with 0 as the argument on every click.
  fragment.resetAddState(0);
}
}
