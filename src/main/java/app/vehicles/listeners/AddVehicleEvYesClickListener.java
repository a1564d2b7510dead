/*
 * Forwards a tap on the EV "yes" option to the fragment as toggleSelection(1). The selection
 * itself is kept by the fragment, not by this listener.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;

public final class AddVehicleEvYesClickListener implements View.OnClickListener {
    public final AddVehicleFragment fragment;

    public AddVehicleEvYesClickListener(AddVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.toggleSelection(1);
    }
}
