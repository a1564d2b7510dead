/*
 * Prepares the bottom sheet for entering a new contact number. It logs the edit action, shows the
 * number panel with its header, and clears and focuses the field. It then wires a text watcher
 * that is given the flat's country id, and sets the send-request button's listener.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivityContactNumberWatcher;
import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.CommonUtility;

public final class EditContactClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public EditContactClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View view) {
            activity.savePropertyForMetrics("my daily help",
                    CommonUtility.buildActionStatusMap("edit"));
            activity.showSheetPanel(activity.binding.bottomSheetLayout.editNoContentLayout);
            activity.binding.bottomSheetLayout.dialogHeader
                    .setText(R.string.edit_contact_number);
            CommonUtility.requestFocusAndShowKeyboard(activity,
                    activity.binding.bottomSheetLayout.editNoTextLayout.getEditText());
            // With no flat, the watcher gets a null country id.
            Flat flat = activity.flat;
            String countryId = flat == null ? null : flat.getCountryId();
            // The field is cleared before the new watcher is added, so that watcher never sees the
            // clearing edit.
            activity.binding.bottomSheetLayout.editNoTextLayout.getEditText()
                    .setText(null);
            activity.binding.bottomSheetLayout.editNoTextLayout.getEditText()
                    .addTextChangedListener(new DailyHelpProfileRevampActivityContactNumberWatcher(activity, countryId));
            // setOnClickListener replaces the button's listener on each click, so only the latest
            // DailyHelpSendRequestClickListener runs.
            activity.binding.bottomSheetLayout.editNoRequestBtn
                    .setOnClickListener(new DailyHelpSendRequestClickListener(activity));
        }
}
