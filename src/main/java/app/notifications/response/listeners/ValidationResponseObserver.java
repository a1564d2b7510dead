/*
 * Handles the validation result tag after the user answers an entry alert. It hides progress,
 * builds the HomeActivity pending intent and queues a profile update for the response, then sets
 * the entry text and icon from the guest type and response code and records analytics. Last, it
 * picks the reminder screen, the campaign screen, or finishing and starting the pending intent. It
 * shares public activity fields such as pendingIntent, campaignItem, feedbackShown and
 * isDeclineRequested with ActivityFinishObserver and the other handlers.
 */
package app.notifications.response.listeners;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;
import com.selrivo.user.modules.userprofile.entity.SocietyPlanCode;
import com.selrivo.user.modules.userprofile.entity.UserPlanCode;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.notifications.runnables.UserProfileUpdateRunnable;

public final class ValidationResponseObserver implements Observer {


    public final NotificationResponseActivity activity;

    public ValidationResponseObserver(NotificationResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        MessageTag validationResponse = (MessageTag) o;
        // A null tag returns before progress is hidden, while a tag with a null message hides
        // progress first and then returns.
        if (validationResponse == null) {
            return;
        }
        activity.showProgress(false, null);

        if (validationResponse.message == null) {
            return;
        }

        // For message "H" or the test validation click action, pendingIntent is left unchanged, so
        // whatever was set earlier, or null, is used at the end.
        if (!"H".equals(validationResponse.message) && !"test_selrivo_validate_visitor".equals(activity.clickAction)) {
            // Every branch sets notification_id "-1" and clears the top in a new task. "L" adds
            // the screenName extra only when ecomRequest is set, and the kid click action never
            // adds it.
            if ("L".equals(validationResponse.message)) {
                activity.pendingIntent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                activity.pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.pendingIntent.putExtra("notification_id", "-1");

                if (activity.ecomRequest != null)
                    activity.pendingIntent.putExtra("screenName", "NotificationResponseActivity");

            } else if ("com.selrivo.user.action.selrivo_kid".equals(activity.clickAction)) {

                activity.pendingIntent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                activity.pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.pendingIntent.putExtra("notification_id", "-1");

            } else {
                activity.pendingIntent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                activity.pendingIntent.putExtra("notification_id", "-1");
                activity.pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Only "A" and "D" queue a profile update on the business executor, tagged
                // SCREEN_APPROVAL or SCREEN_DENY; any other message only gets the intent.
                if ("A".equals(validationResponse.message)) {
                    if (activity.ecomRequest != null)
                        activity.pendingIntent.putExtra("screenName", "NotificationResponseActivity");

                    activity.viewModel.businessExecutor.execute(new UserProfileUpdateRunnable("SCREEN_APPROVAL"));
                } else if ("D".equals(validationResponse.message)) {
                    activity.viewModel.businessExecutor.execute(new UserProfileUpdateRunnable("SCREEN_DENY"));
                }
            }
        }
        // From here on, the code runs for every non-null message, including "H".
        Log.INSTANCE.debug("NotificationResponseActivity", " validationResponse: called finish");
        if (activity.notification != null && activity.notification.getGuest() != null && activity.notification.getGuest().getUsertypeid() != null) {
            // The entry text follows the activity's responseCode, not this tag's message, so the
            // two can disagree.
            if (activity.responseCode != null) {
                switch (activity.notification.getGuest().getUsertypeid()) {
                    // Type "1008" handles A, D and L, and type "1213" uses the name-only strings
                    // for A and D. Other types use the company strings for A and D. For example,
                    // type "1213" with code "L" leaves entryText untouched.
                    case "1008": {
                        switch (activity.responseCode) {
                            case "A":
                                activity.entryText = activity.formatMessage(R.string.entry_approve_company, activity.guestName, activity.visitorAddress);
                                break;
                            case "D":
                                activity.entryText = activity.formatMessage(R.string.entry_denied_company, activity.guestName, activity.visitorAddress);
                                break;
                            case "L":
                                activity.entryText = activity.formatMessage(R.string.parcel_left_at_gate, null, activity.visitorAddress);
                        }
                        break;
                    }
                    case "1213":
                        switch (activity.responseCode) {
                            case "A":
                                activity.entryText = activity.formatMessage(R.string.entry_approve_name, activity.guestName, null);
                                break;
                            case "D":
                                activity.entryText = activity.formatMessage(R.string.entry_denied_name, activity.guestName, null);
                        }
                        break;
                    default:
                        if ("A".equals(activity.responseCode)) {
                            activity.entryText = activity.formatMessage(R.string.entry_approve_company, activity.guestName, activity.visitorAddress);

                        } else if ("D".equals(activity.responseCode)) {
                            activity.entryText = activity.formatMessage(R.string.entry_denied_company, activity.guestName, activity.visitorAddress);
                        }
                }
            }
        }
        if (activity.notification != null) {
            // The title check wins over the image, so a matching title sets the drawable even when
            // an image URL exists.
            if (activity.notification.getTitle() != null && "Kid Checkout Alert".equals(activity.notification.getTitle())) {
                activity.entryIconDrawable = R.drawable.ic_dependent;
            } else {
                // A non-empty image URL is used instead of any drawable. Only without one does the
                // guest type choose the drawable, with unlisted types getting the fallback, and
                // type "2439" shares the title case's drawable.
                if (!TextUtils.isEmpty(activity.notification.getImage())) {
                    activity.entryIconUrl = activity.notification.getImage();
                } else if (activity.notification.getGuest() != null && activity.notification.getGuest().getUsertypeid() != null)
                    switch (activity.notification.getGuest().getUsertypeid()) {
                        case "1022":
                            activity.entryIconDrawable = R.drawable.ic_cab;
                            break;
                        case "2439":
                            activity.entryIconDrawable = R.drawable.ic_dependent;
                            break;
                        case "1213":
                            activity.entryIconDrawable = R.drawable.ic_guest;
                            break;
                        case "1008":
                            activity.entryIconDrawable = R.drawable.ic_delivery;
                            break;
                        default:
                            activity.entryIconDrawable = R.drawable.ic_visiting_help;
                            break;
                    }


            }
        }
        // The event details hold the guest's nature text or an empty string, and only "A" and "D"
        // messages record an analytics action.
        if (activity.notification.getGuest() != null) {

            StringBuilder eventDetails = new StringBuilder("");

            if (!TextUtils.isEmpty(activity.notification.getGuest().getNature()))
                eventDetails.append(activity.notification.getGuest().getNature());

            if ("A".equals(validationResponse.message)) {

                activity.saveActionForAnalytics("entry_approved", eventDetails.toString(), "gcm_notification");
            } else if ("D".equals(validationResponse.message)) {
                activity.saveActionForAnalytics("entry_denied", eventDetails.toString(), "gcm_notification");
            }
        }
        Log.INSTANCE.debug("NotificationResponseActivity", "onCreate: validationResponse reminder: " + activity.viewModel.reminder);
        // A reminder with actions takes priority over both the campaign and finishing. The third
        // check compares this message, not the click action, with the test string.
        if (activity.viewModel.reminder != null && activity.viewModel.reminder.getActions() != null && !"test_selrivo_validate_visitor".equals(validationResponse.message)) {
            activity.openReminderScreen();
        } else {
            // Clearing this here lets ActivityFinishObserver act on a later deny signal instead of
            // skipping it.
            activity.isDeclineRequested = false;
            boolean isFlatPremium = UserPlanCode.USER_PREMIUM_PLAN.name().equals(AppController.getInstance().userProfile.getCombinedUserPlanStatus())
                    || SocietyPlanCode.SOCIETY_PREMIUM_PLAN.name().equals(AppController.getInstance().userProfile.getCombinedUserPlanStatus());

            // These are the same campaign conditions as ActivityFinishObserver, with the message
            // taken from this tag. The view model's campaignShown flag keeps the campaign from
            // opening twice.
            if (activity.campaignItem != null && !"H".equals(validationResponse.message) && !"test_selrivo_validate_visitor".equals(activity.clickAction) && !isFlatPremium) {

                if (!activity.viewModel.campaignShown) activity.openCampaignScreen(activity.responseCode);
            } else {
                // For "H", nothing is finished, so the screen stays open after the call path.
                if (!"H".equals(validationResponse.message)) {

                    // The two tag branches differ only in the thank-you toast. It appears when the
                    // tag names this screen, and even when feedbackShown kept an ecom screen open.
                    if ("NotificationResponseActivity".equalsIgnoreCase(validationResponse.tag)) {
                        if (activity.isEcom) {
                            // An ecom screen finishes only while feedbackShown is false; a
                            // non-ecom screen always finishes. A null pendingIntent just finishes
                            // without starting anything.
                            if (!activity.feedbackShown) {
                                activity.finish();
                                if (activity.pendingIntent != null)
                                    activity.startActivity(activity.pendingIntent);
                            }
                        } else {
                            activity.finish();
                            if (activity.pendingIntent != null)
                                activity.startActivity(activity.pendingIntent);
                        }

                        if (!"test_selrivo_validate_visitor".equals(activity.clickAction)) {
                            CommonUtility.showGreenToast(activity.getResources().getString(R.string.thank_you_message));
                        }


                    } else {
                        if (activity.isEcom) {
                            if (!activity.feedbackShown) {
                                activity.finish();
                                if (activity.pendingIntent != null)
                                    activity.startActivity(activity.pendingIntent);
                            }
                        } else {
                            activity.finish();
                            if (activity.pendingIntent != null)
                                activity.startActivity(activity.pendingIntent);
                        }
                    }
                }
            }
        }
    }
}
