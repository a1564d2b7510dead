/*
 * Reacts to the result of a network call from the notification response screen. Every non-null
 * result hides the progress indicator, and a result tagged with this screen's name also shows its
 * error message as a toast. On success it picks the next step: the reminder screen when the view
 * model holds a reminder with actions, otherwise a campaign screen for non-premium users when a
 * campaign item was chosen, otherwise a delayed timeout task. campaignItem, responseCode,
 * clickAction and viewModel.reminder are shared state on the activity.
 */
package app.notifications.response.listeners;

import androidx.lifecycle.Observer;

import app.text.AppHelpers;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.notifications.entity.Reminder;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.SocietyPlanCode;
import com.selrivo.user.modules.userprofile.entity.UserPlanCode;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

public final class NetworkResponseObserver implements Observer {
    public final NotificationResponseActivity activity;

    @Override
    public final void onChanged(Object obj) {
        NotificationResponseActivity activity = this.activity;
        NetworkResponseData networkResponseData = (NetworkResponseData) obj;

        if (networkResponseData != null) {
            activity.showProgress(false, null);

            // The toast shows for any result with this tag, whether or not success is set, and it
            // receives errorMessage even on success.
            if ("NotificationResponseActivity".equalsIgnoreCase(networkResponseData.tag)) {
                CommonUtility.showCompleteToast(networkResponseData.errorMessage);
            }

            if (networkResponseData.success) {
                String message = AppHelpers.newBuilderFromString("onCreate: takeAction reminder: ")
                        .append(activity.viewModel.reminder).toString();
                Log.instance.debug("NotificationResponseActivity", message);

                Reminder reminder = activity.viewModel.reminder;
                // The reminder screen is skipped whenever the click action is the validate-visitor
                // test action, even if the reminder has actions.
                if ((reminder == null || reminder.getActions() == null ||
                        "test_selrivo_validate_visitor".equals(activity.clickAction))) {

                    // True when the combined plan status equals the name of either the user
                    // premium or the society premium plan enum.
                    boolean equals = UserPlanCode.USER_PREMIUM_PLAN.name().equals(AppController.getInstance().userProfile.getCombinedUserPlanStatus()) ||
                            SocietyPlanCode.SOCIETY_PREMIUM_PLAN.name().equals(AppController.getInstance().userProfile.getCombinedUserPlanStatus());

                    // Example: a campaign item exists, the click action is ordinary and the plan
                    // status is not premium, so the campaign screen opens; with a premium plan
                    // instead, timeoutTask runs after 2000 ms.
                    if ((activity.campaignItem != null) && (!"test_selrivo_validate_visitor".equals(activity.clickAction) && !equals)) {
                        activity.openCampaignScreen(activity.responseCode);
                    } else activity.handler.postDelayed(activity.timeoutTask, 2000L);
                } else activity.openReminderScreen();
            }
        }
    }

    public NetworkResponseObserver(NotificationResponseActivity activity) {
        this.activity = activity;
    }
}
