package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

/**
 * Opens the picker only when true is observed. False and null emissions are ignored, so a false
 * emission does nothing here.
 */
public final class ShowPickerObserver implements Observer {
    public final GuestInviteActivity activity;

    @Override
    public final void onChanged(Object obj) {
        GuestInviteActivity this_openDailyFragment = activity;
        Boolean showPicker = (Boolean) obj;
        Objects.requireNonNull(this_openDailyFragment);
        if (showPicker != null && showPicker) {
            this_openDailyFragment.showPicker();
        }
    }

    public ShowPickerObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }
}
