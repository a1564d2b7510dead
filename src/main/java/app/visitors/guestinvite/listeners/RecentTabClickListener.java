/*
 * Opens the guest invite flow on page 1 and records a "recent" tracking event when the recent tab
 * is tapped. Nothing happens unless the flat is approved, and in frequent mode (frequencyMode 1) a
 * true isRangeValid() result shows the end-after-start toast instead.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;
import com.selrivo.user.utilities.CommonUtility;

public final class RecentTabClickListener implements View.OnClickListener {
    public final GuestInviteFragment fragment;

    public RecentTabClickListener(GuestInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestInviteFragment fragment = this.fragment;
        if (fragment.isFlatApproved()) {
            // isRangeValid is only consulted in frequent mode, because the mode check comes first
            // and short-circuits.
            if (fragment.frequencyMode == 1 && fragment.isRangeValid()) {
                CommonUtility.showCompleteToast("End date should be greater than Start date");
            } else {
                fragment.openGuestInvite(1);
                fragment.trackInviteEvent("recent");
            }
        }
    }
}
