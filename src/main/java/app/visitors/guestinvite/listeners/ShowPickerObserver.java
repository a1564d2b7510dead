/*
 * Calls the activity's showPicker each time the observed LiveData emits true; false and null
 * emissions do nothing.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

public final class ShowPickerObserver implements Observer {
    public final GuestInviteActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Boolean showPicker = (Boolean) obj;
        Objects.requireNonNull(activity);
        // The null check comes first, so unboxing a null Boolean cannot throw.
        if (showPicker != null && showPicker) {
            activity.showPicker();
        }
    }

    public ShowPickerObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }
}
