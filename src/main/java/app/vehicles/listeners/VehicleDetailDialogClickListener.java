/*
 * Opens the fragment's image dialog for the URL captured when this listener was built, passing a
 * fixed drawable resource as the second argument.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

import java.util.Objects;

public final class VehicleDetailDialogClickListener implements View.OnClickListener {
    public final VehicleDetailFragment fragment;
    public final String imageUrl;

    public VehicleDetailDialogClickListener(VehicleDetailFragment vehicleDetailFragment, String imageUrl) {
        this.fragment = vehicleDetailFragment;
        this.imageUrl = imageUrl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment is handled through its CommonBaseDialogFragment type, which provides
        // showImageDialog.
        CommonBaseDialogFragment dialogFragment = this.fragment;
        String url = this.imageUrl;
        Objects.requireNonNull(dialogFragment);
        // A null URL makes the tap do nothing, while an empty string is still passed on.
        if (url != null) {
            dialogFragment.showImageDialog(url, 2131232240);
        }
    }
}
