/*
 * Applies a frequent-invite date range to the activity when a FrequentDateChangeModel arrives: it
 * switches to frequencyMode 1, copies the start and end times and the gathering id, marks both
 * dates as set and refreshes the days label. Null values are ignored and leave all activity state
 * untouched.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.FrequentDateChangeModel;
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

public final class FrequentDateObserver implements Observer {
    public final GuestInviteActivity activity;
    public FrequentDateObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        GuestInviteActivity activity = this.activity;
        FrequentDateChangeModel model = (FrequentDateChangeModel) o;
        Objects.requireNonNull(activity);
        if (model != null) {
            activity.frequencyMode = 1;
            activity.startTime = model.startTime;
            activity.endTime = model.endTime;
            // getDurationDays is called only after the new times are stored, and the same count
            // picks the plural form of the days resource, so counts of 1 and 5 can get different
            // words.
            activity.binding.daysText.setText(activity.getDurationDays() + " " + activity.getResources().getQuantityString(R.plurals.days, activity.getDurationDays()));
            activity.hasStartDate = true;
            activity.hasEndDate = true;
            activity.gatheringId = model.gatheringId;
        }
    }
}
