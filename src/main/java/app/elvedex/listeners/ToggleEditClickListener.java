/*
 * Calls showEditMobileSheet on the profile activity whenever the bound view is clicked.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class ToggleEditClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public ToggleEditClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showEditMobileSheet();
    }
}
