/*
 * Switches the guest-invite header background as the app bar scrolls: the gradient drawable once
 * the bar is fully collapsed, and transparent at every other offset. It reads the activity's
 * binding on each callback, so that binding must already be set when the first offset callback
 * arrives.
 */
package app.visitors.guestinvite.listeners;

import com.google.android.material.appbar.AppBarLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final GuestInviteActivity activity;

    public AppBarOffsetListener(GuestInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        GuestInviteActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // verticalOffset runs from 0 down to minus the total scroll range, so the difference is
        // zero only when the bar is fully collapsed; with a range of 300, an offset of -300 gives
        // 0 (gradient) while -120 gives -180 (transparent).
        if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
            activity.binding.headerBackground.setBackgroundResource(R.drawable.left_to_right_gradient_plain);
        } else {
            activity.binding.headerBackground.setBackgroundResource(com.selrivo.adsdk.R.color.transparent);
        }
    }
}
