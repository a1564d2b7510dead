/*
 * Scrolls the profile to the rating section and attaches the rate button's listener. Half a second
 * later it posts ResetBottomSheetRunnable on that button.
 */
package app.elvedex.listeners;

import com.selrivo.user.databinding.ActivityDailyHelpProfileRevampBinding;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class InitViewsRunnable implements Runnable {
    public final DailyHelpProfileRevampActivity activity;

    public InitViewsRunnable(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityDailyHelpProfileRevampBinding binding = activity.binding;
        // The horizontal offset stays 0, and the target is the rating layout's top edge as read
        // when run executes.
        binding.containerNested.smoothScrollTo(
                0, binding.ratingLayout
                        .getTop());
        activity.binding.rateNowBtn.setOnClickListener(activity.rateClickListener);
        activity.binding.rateNowBtn.postDelayed(new ResetBottomSheetRunnable(activity), 500L);
    }
}
