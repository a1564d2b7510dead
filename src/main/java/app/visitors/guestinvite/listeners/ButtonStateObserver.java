/*
 * Forwards each non-null Boolean from an observed LiveData to the guest invite activity's
 * updateButtonState.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

public final class ButtonStateObserver implements Observer {
    public final GuestInviteActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Boolean enabled = (Boolean) obj;
        Objects.requireNonNull(activity);
        // A null emission leaves the button state as it was.
        if (enabled != null) {
            activity.updateButtonState(enabled);
        }
    }

    public ButtonStateObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }
}
