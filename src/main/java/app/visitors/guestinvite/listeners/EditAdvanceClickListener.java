/*
 * Lets the user change the invite's timing: frequent mode (frequencyMode 1) reopens the frequency
 * selector, and every other mode shows GuestOnceAdvanceEditFragment seeded with the activity's
 * current start time, end time and day choice. The fragment gets the source tag "inviteInfo_edit",
 * the same value OnceDateChangeObserver requires before it applies a date change back to the
 * activity.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;
import com.selrivo.user.modules.visitors.ui.GuestOnceAdvanceEditFragment;
import com.selrivo.user.utilities.logging.Log;

public final class EditAdvanceClickListener implements View.OnClickListener {
    public final GuestInviteActivity activity;

    public EditAdvanceClickListener(GuestInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GuestInviteActivity activity = this.activity;
        if (activity.frequencyMode == 1) {
            activity.showFrequencySelector();
        } else {
            // If showing the fragment throws IllegalStateException, the error is logged under the
            // activity's tag and the tap has no further effect.
            try {
                activity.showFragment(GuestOnceAdvanceEditFragment.newInstance(activity.startTime, activity.endTime, "GuestInviteActivity", activity.dayWeek, "inviteInfo_edit", null,
                        null), "GuestOnceAdvanceEditFragment");
            } catch (IllegalStateException e) {
                String message = e.getMessage();
                Log.companion.error("GuestInviteActivity", message, e);
            }
        }
    }
}
