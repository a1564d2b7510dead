/*
 * Handles the close tap on the add-vehicle screen. It hides the soft keyboard when the fragment
 * still has a host activity, then dismisses the fragment in every case.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

public final class AddVehicleCloseClickListener implements View.OnClickListener {
    public final AddVehicleFragment fragment;

    public AddVehicleCloseClickListener(AddVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddVehicleFragment addVehicleFragment = this.fragment;
        // The keyboard call needs a non-null activity, so it is skipped when the fragment has
        // none.
        if (addVehicleFragment.getHostActivity() != null) {
            Log.INSTANCE.debug("AddVehicleFragment", "closing keyboard");
            CommonUtility.hideKeyboardInActivity(view, addVehicleFragment.getHostActivity());
        }
        // dismissSafely runs even without a host activity; only the keyboard step depends on it.
        addVehicleFragment.dismissSafely();
    }
}
