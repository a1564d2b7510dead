/*
 * Opens the reviews list after recording two analytics events. The first is a "check rating"
 * metric with help type and hired status; the second is a named action event for the profile page.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class ReviewsClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public ReviewsClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View view) {
            activity.savePropertyForMetrics("my daily help", com.selrivo.user.utilities.CommonUtility.buildDailyHelpMap("check rating", com.selrivo.user.utilities.CommonUtility.toLowerCaseOrEmpty(activity.helpProfile.getDhelptypename()), "show all reviews", null, activity.hiredStatus));
            activity.saveActionForAnalytics("mg_selected_view_my_daily_help_reviews", "my_daily_help", "mg_dailyHelpsProfilePage");
            // Both events are saved before openReviews, so they are recorded even if opening
            // throws.
            activity.openReviews();
        }
}
