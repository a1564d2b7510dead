/*
 * Switches the profile's bottom sheet to free-slot editing. It clears the contact-editing flag,
 * sets the slot header, and logs the action with the help type. It then shows the slot sheet and
 * fully expands it.
 */
package app.elvedex.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class EditFreeSlotsClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public EditFreeSlotsClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View view) {
            // The flag is cleared on every click, even when the sheet was last used for a contact
            // edit.
            activity.isContactEditing = false;
            activity.binding.bottomSheetLayout.dialogHeader
                    .setText(activity.getString(R.string.edit_profile_bottom_sheet_header1));
            activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap(
                    "edit free slots", CommonUtility.toLowerCaseOrEmpty(
                            activity.helpProfile.getDhelptypename()), "Profile", null, null));
            activity.showTimeSlotSheet();
            // STATE_EXPANDED is set whatever state the sheet was left in, including collapsed by
            // SheetStateClickListener.
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
}
