/*
 * Deferred task that scrolls the page to the works-in section, wires the rating action to the
 * activity's rate listener, and half a second later opens rate and review and clears movedTo.
 */
package com.selrivo.user.modules.elvedex.ui;

public class DailyHelpProfileEnhancedActivityScrollToRatingRunnable implements Runnable {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityScrollToRatingRunnable(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void run() {
        this.activity.containerNested.smoothScrollTo(0, this.activity.worksInLayout.getTop());
        this.activity.ratingAction.setOnClickListener(this.activity.rateClickListener);
        // movedTo stays set for the 500 ms until the delayed task runs, unlike the other deferred
        // tasks that clear it right away.
        this.activity.ratingAction.postDelayed(new Runnable() {
            @Override
            public void run() {
                DailyHelpProfileEnhancedActivityScrollToRatingRunnable.this.activity.openRateAndReview(false);
                DailyHelpProfileEnhancedActivityScrollToRatingRunnable.this.activity.movedTo = null;
            }
        }, 500);
    }
}
