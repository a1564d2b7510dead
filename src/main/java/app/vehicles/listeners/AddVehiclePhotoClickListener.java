/*
 * Opens the image picker dialog on a photo tap and passes it the fragment's imagePickerCallback,
 * so the chosen image is returned to the fragment.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.common.ui.camera.ImagePickerDialog;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class AddVehiclePhotoClickListener implements View.OnClickListener {
    public final AddVehicleFragment fragment;

    public AddVehiclePhotoClickListener(AddVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddVehicleFragment addVehicleFragment = this.fragment;
        Objects.requireNonNull(addVehicleFragment);
        // requireActivity throws IllegalStateException when the fragment has no activity. That
        // case is logged under the fragment's tag, and the tap then does nothing.
        try {
            ImagePickerDialog.Companion.show(addVehicleFragment.requireActivity(), addVehicleFragment.imagePickerCallback);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            Log.INSTANCE.error("AddVehicleFragment", message, e);
        }
    }
}
