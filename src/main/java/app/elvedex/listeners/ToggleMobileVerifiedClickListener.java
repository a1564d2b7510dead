/*
 * Toggles the verified-text label: a visible label is hidden, and otherwise it is shown with the
 * profile's mobile-verified text.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class ToggleMobileVerifiedClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public ToggleMobileVerifiedClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is View.VISIBLE, so an INVISIBLE label counts as hidden and is shown. The text is
        // refreshed each time the label appears.
        if (activity.binding.verifiedText.getVisibility() == 0) {
            activity.binding.verifiedText.setVisibility(View.GONE);
        } else {
            activity.binding.verifiedText.setVisibility(View.VISIBLE);
            activity.binding.verifiedText.setText(
                activity.helpProfile.getAdditionalInfo().getMobileVerified());
        }
    }
}
