/*
 * Handles the submit click. Nothing happens unless the flat is approved. Otherwise it either shows
 * the date-range toast or opens the invite at step 2 and tracks a "manual" invite event.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;
import com.selrivo.user.utilities.CommonUtility;

public final class SubmitInviteClickListener implements View.OnClickListener {
    public final GuestInviteFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.isFlatApproved()) {
            // The toast is shown only when frequencyMode is 1 and isRangeValid returns true; every
            // other mode goes straight to opening the invite.
            if (fragment.frequencyMode == 1 && fragment.isRangeValid()) {
                CommonUtility.showCompleteToast("End date should be greater than Start date");
            } else {
                fragment.openGuestInvite(2);
                fragment.trackInviteEvent("manual");
            }
        }
    }

    public SubmitInviteClickListener(GuestInviteFragment fragment) {
        this.fragment = fragment;
    }
}
