/*
 * Calls showRateReview(false) on the profile activity on click; unlike ResetBottomSheetRunnable,
 * it leaves movedTo untouched.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class HideSheetClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public HideSheetClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showRateReview(false);
    }
}
