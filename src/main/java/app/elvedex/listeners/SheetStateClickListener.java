/*
 * Collapses the profile activity's bottom sheet when the bound view is clicked.
 */
package app.elvedex.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

/**
 * Passes 4 to bottomSheetBehavior.setState; EditFreeSlotsClickListener passes 3 when it opens the slot
 * sheet.
 */
public final class SheetStateClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public SheetStateClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the sheet state changes; the header text, panel content and isContactEditing are
        // left as they were.
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
