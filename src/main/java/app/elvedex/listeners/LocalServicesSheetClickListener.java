/*
 * Expands the bottom sheet on the local services screen when clicked, whatever state the sheet was
 * in.
 */
package app.elvedex.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.view.View;

import com.selrivo.user.modules.elvedex.ui.LocalServicesActivity;

public final class LocalServicesSheetClickListener implements View.OnClickListener {
    public final LocalServicesActivity activity;

    public LocalServicesSheetClickListener(LocalServicesActivity servicesActivity) {
        this.activity = servicesActivity;
    }

    @Override
    public final void onClick(View view) {
        // bottomSheetBehavior is read at click time and must be set by then, or this throws
        // NullPointerException.
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
