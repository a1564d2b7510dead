/*
 * Forwards every tap on its view to the guest-invite activity's onBackPressed, so the view acts
 * like the system back action.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final GuestInviteActivity activity;

    public BackPressClickListener(GuestInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
