/*
 * Reacts to a boolean LiveData value on the response screen. Only a true value does anything: it
 * resets the activity's feedback flag and, for an ecom notification with no decline requested,
 * either opens the campaign screen or finishes the activity and starts its pending intent. Every
 * piece of state it reads or writes is a public field of the NotificationResponseActivity it
 * holds.
 */
package app.notifications.response.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.modules.userprofile.entity.SocietyPlanCode;
import com.selrivo.user.modules.userprofile.entity.UserPlanCode;

public final class ActivityFinishObserver implements Observer {


    public final NotificationResponseActivity activity;

    public ActivityFinishObserver(NotificationResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Null and false both return early at the next check, so only an explicit true goes on.
        Boolean isDeny = (Boolean) o;
        if (!(isDeny != null && isDeny)) {
            return;
        }
        // This is cleared before the ecom checks, so it is reset even when nothing else below
        // runs.
        activity.feedbackShown = false;
        if (activity.isEcom) {
            if (!activity.isDeclineRequested) {
                // The user counts as premium when the combined plan status equals either premium
                // enum name, and premium users never get the campaign screen.
                boolean isFlatPremium = UserPlanCode.USER_PREMIUM_PLAN.name().equals(AppController.getInstance().userProfile.getCombinedUserPlanStatus())
                        || SocietyPlanCode.SOCIETY_PREMIUM_PLAN.name().equals(AppController.getInstance().userProfile.getCombinedUserPlanStatus());
                // The campaign opens only when a campaign item exists, a message tag is present
                // and is not "H", the click action is not the test validation action, and the user
                // is not premium.
                if (activity.campaignItem != null && activity.viewModel.messageTagLiveData.getValue() != null && !"H".equals(activity.viewModel.messageTagLiveData.getValue().message) && !"test_selrivo_validate_visitor".equals(activity.clickAction) && !isFlatPremium) {
                    activity.openCampaignScreen(activity.responseCode);
                } else {
                    // With no pending intent, the activity is neither finished nor redirected and
                    // stays on screen.
                    if (activity.pendingIntent != null) {
                        activity.finish();
                        activity.startActivity(activity.pendingIntent);
                    }
                }
            }
        }
    }
}
