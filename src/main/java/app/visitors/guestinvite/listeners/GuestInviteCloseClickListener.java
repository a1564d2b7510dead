/*
 * Closes the guest invite fragment when the view is clicked.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;

public final class GuestInviteCloseClickListener implements View.OnClickListener {
    public final GuestInviteFragment fragment;

    @Override
    public final void onClick(View view) {
        // dismissAllowingStateLoss comes first, so the close does not depend on whether the host's
        // state has already been saved; dismiss follows.
        fragment.dismissAllowingStateLoss();
        fragment.dismiss();
    }

    public GuestInviteCloseClickListener(GuestInviteFragment fragment) {
        this.fragment = fragment;
    }
}
