/*
 * When a guest row is selected, asks the response activity to show that guest's image URL in a
 * dialog, passing a fixed integer along unchanged.
 */
package app.notifications.response.listeners;

import com.selrivo.user.modules.notifications.entity.AdditionalGuest;
import com.selrivo.user.modules.notifications.ui.AdditionalGuestAdapter;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;

public final class AdditionalGuestImageCallback implements AdditionalGuestAdapter.AdapterCallback {

    public final NotificationResponseActivity activity;

    public AdditionalGuestImageCallback(NotificationResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuestSelected(AdditionalGuest additionalGuest) {
        activity.showImageDialog(additionalGuest.getImgUrl(), 2131232240);
    }
}
