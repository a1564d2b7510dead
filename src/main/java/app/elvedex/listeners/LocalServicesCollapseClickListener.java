/*
 * Collapses the bottom sheet on the local services screen when clicked.
 */
package app.elvedex.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selrivo.user.modules.elvedex.ui.LocalServicesActivity;

public final class LocalServicesCollapseClickListener implements View.OnClickListener {
    public final LocalServicesActivity activity;

    public LocalServicesCollapseClickListener(LocalServicesActivity servicesActivity) {
        this.activity = servicesActivity;
    }

    @Override
    public final void onClick(View v) {
        // The behavior is read at click time, so bottomSheetBehavior must already be set on the
        // activity or this throws NullPointerException.
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;
        // Collapse only when the sheet is expanded
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // A sheet that is hidden, dragging or settling stays in that state, and a click on a
            // collapsed sheet does nothing.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
