/*
 * Calls showRateReview(false) and clears movedTo; InitViewsRunnable posts it 500 ms after
 * scrolling to the rating section.
 */
package app.elvedex.listeners;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class ResetBottomSheetRunnable implements java.lang.Runnable {
    public final DailyHelpProfileRevampActivity activity;

    public ResetBottomSheetRunnable(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void run() {
            activity.showRateReview(false);
            activity.movedTo = null;
        }
}
