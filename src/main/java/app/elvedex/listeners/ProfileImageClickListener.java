/*
 * Shows the daily help's profile image in a dialog when the profile has one, passing the image and
 * a fixed numeric argument to the activity's dialog helper. A null image makes the tap do nothing.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class ProfileImageClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    @Override
    public final void onClick(View view) {
        DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity = this.activity;
        if (dailyHelpProfileRevampActivity.helpProfile.getDimage() != null) {
            dailyHelpProfileRevampActivity.showImageDialog(dailyHelpProfileRevampActivity.helpProfile.getDimage(), 2131232240);
        }
    }

    public ProfileImageClickListener(DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity) {
        this.activity = dailyHelpProfileRevampActivity;
    }
}
