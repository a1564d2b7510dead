/*
 * Sends the value "0" to the detail fragment's updateEvSelection whenever the bound view is
 * tapped, whichever view is passed in.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class VehicleDetailEvClearClickListener implements View.OnClickListener {
public final VehicleDetailFragment fragment;

public VehicleDetailEvClearClickListener(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
    // Passes the string "0", not a boolean; VehicleDetailEvSetClickListener passes "1".
    fragment.updateEvSelection("0");
}
}
