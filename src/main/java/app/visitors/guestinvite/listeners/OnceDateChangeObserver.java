/*
 * Applies a one-time invite date choice to the activity: for a non-null model whose inviteSource
 * equals "inviteInfo_edit" it copies the start time, end time and day choice, switches to
 * frequencyMode 0 and refreshes the date display. Models from any other source are ignored.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.navigation.model.OnceDateChangeModel;
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

public final class OnceDateChangeObserver implements Observer {
    public final GuestInviteActivity activity;

    public OnceDateChangeObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        GuestInviteActivity activity = this.activity;
        OnceDateChangeModel model = (OnceDateChangeModel) o;
        Objects.requireNonNull(activity);
        if (model != null && "inviteInfo_edit".equals(model.inviteSource)) {
            activity.startTime = model.startTime;
            activity.endTime = model.endTime;
            activity.dayWeek = model.dayWeek;
            activity.frequencyMode = 0;
            // The display is refreshed only after every field, the mode included, holds its new
            // value.
            activity.updateDateDisplay();
        }
    }
}
