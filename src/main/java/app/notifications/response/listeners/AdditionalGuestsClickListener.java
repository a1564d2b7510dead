/*
 * Click handler that reveals the additional-guest list. It shows the list view, hides the
 * description text, refills the activity's shared guest list from the notification, and then tells
 * the adapter to redraw.
 */
package app.notifications.response.listeners;

import android.view.View;

import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.utilities.logging.Log;

public final class AdditionalGuestsClickListener implements View.OnClickListener {

    public final NotificationResponseActivity activity;

    public AdditionalGuestsClickListener(NotificationResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.otherVhListView.setVisibility(View.VISIBLE);

        activity.vhelpDescTextView.setVisibility(View.GONE);
        // Clearing first makes a repeated tap replace the list rather than append the same guests
        // again. The adapter is notified only after the list is fully rebuilt, so it never draws a
        // half-filled list.
        activity.additionalGuests.clear();
        activity.additionalGuests.addAll(activity.notification.getAdditional_guest());

        Log.INSTANCE.debug("NotificationResponseActivity", "additionalGuestList: " + activity.additionalGuests.size());
        Log.INSTANCE.debug("NotificationResponseActivity", "otherVhListView: " + activity.otherVhListView.getVisibility() + " " + activity.otherVhListView.isShown());

        activity.guestAdapter.notifyDataSetChanged();

    }
}
