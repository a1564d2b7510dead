/*
 * Handles the flat loaded for an approval alert; null values are ignored. For a flat, it stores it
 * on the activity and logs view metrics. Unless the click action is the test validation action, it
 * also requests an advertisement for the flat and queues an insurance reminder lookup on the view
 * model's business executor.
 */
package app.notifications.response.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.notifications.runnables.InsuranceReminderDetailsRunnable;

public final class FlatLoadedObserver implements Observer {


    public final NotificationResponseActivity activity;

    public FlatLoadedObserver(NotificationResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Flat flat = (Flat) o;
        if (flat != null) {
            activity.flat = flat;
            // At most one of "view details" or "notification clicked" is logged, and view details
            // wins when both flags are set. "notification viewed" is logged for every non-null
            // flat.
            if (activity.viewDetails) {
                activity.savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("view details", null, null, null));
            } else if (activity.notificationClicked) {
                activity.savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("notification clicked", null, null, null));
            }
            activity.savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("notification viewed", null, null, null));

            if (!"test_selrivo_validate_visitor".equals(activity.clickAction)) {

                // The tag becomes "EARLY_APPROVAL_ALERT" only when ecom_request is exactly "1".
                // Null or any other value, for example "0", keeps "APPROVAL_ALERT".
                String notificationTag = "APPROVAL_ALERT";
                if (activity.notification.getEcom_request() != null && activity.notification.getEcom_request().equals("1"))
                    notificationTag = "EARLY_APPROVAL_ALERT";


                // The version, "N" and type arguments are fixed; only the user, flat id, tag and
                // notification id vary between requests.
                activity.viewModel.requestAdvertisement(activity.userId,
                        activity.notification.getFlat_id(),
                        "4.2.0",
                        "N",
                        "APPROVAL_ALERT",
                        notificationTag,
                        activity.notification.getNotification_id());

                // Without a flat id no insurance lookup is queued, yet the advertisement request
                // above has already gone out with that null id.
                if (activity.notification.getFlat_id() != null) {
                    BaseViewModel model = activity.viewModel;
                    String flatId = activity.notification.getFlat_id();
                    Log.INSTANCE.debug("NotificationResponseActivityViewModel", "getInsuranceReminderData: ");
                    // The lookup runs on the executor rather than the observer's thread, always
                    // with the code "PAC".
                    model.businessExecutor.execute(new InsuranceReminderDetailsRunnable(flatId, "PAC"));
                }
            }
        }
    }
}
