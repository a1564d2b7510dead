/*
 * Sends a tap on the image view to the detail fragment's showImagePicker. Which view was tapped is
 * ignored, and no other state is touched.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class ImagePickerImageClickListener implements View.OnClickListener {
public final VehicleDetailFragment fragment;

public ImagePickerImageClickListener(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
    // Opens the image picker; ImagePickerTextClickListener makes the same call.
    fragment.showImagePicker();
}
}
