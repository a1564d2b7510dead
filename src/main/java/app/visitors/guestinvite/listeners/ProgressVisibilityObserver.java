package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

/**
 * Sets the contacts input progress indicator visibility from each non-null observed value. Null emissions are
 * ignored.
 */
public final class ProgressVisibilityObserver implements Observer {
    public final GuestInviteActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Boolean aBoolean = (Boolean) obj;
        Objects.requireNonNull(activity);
        if (aBoolean != null) {
            activity.contactsInput.setProgressVisible(aBoolean);
        }
    }

    public ProgressVisibilityObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }
}
