/*
 * Sends a tap on the text view to the detail fragment's showImagePicker. Which view was tapped is
 * ignored, and no other state is touched.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class ImagePickerTextClickListener implements View.OnClickListener {
public final VehicleDetailFragment fragment;

public ImagePickerTextClickListener(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
    // Same call as ImagePickerImageClickListener: opens the image picker.
    fragment.showImagePicker();
}
}
