/*
 * Shows the helper's photo in an image dialog when the profile has one; a null image makes the
 * click do nothing.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

public class DailyHelpProfileEnhancedActivityProfileImageClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityProfileImageClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.profile.getDimage() != null) {
            // An empty but non-null image string still reaches the dialog; only null is filtered
            // out.
            this.activity.showImageDialog(this.activity.profile.getDimage(), 2131232240);
        }
    }
}
