/*
 * Marks a guest invite as done from the security alert contact screen by setting the invite view
 * model's isInviteDone live data to true.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.SelectSecurityAlertContactActivity;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;

public final class GuestInviteClickListener implements View.OnClickListener {
    public final SelectSecurityAlertContactActivity activity;

    public GuestInviteClickListener(SelectSecurityAlertContactActivity selectSecurityAlertContactActivity) {
        this.activity = selectSecurityAlertContactActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuestInviteViewModel guestInviteViewModel = this.activity.guestInviteViewModel;
        // setValue delivers at once to active observers and has to run on the main thread, which
        // holds for a click callback.
        guestInviteViewModel.isInviteDone.setValue(Boolean.TRUE);
    }
}
