/*
 * Keeps the guest invite activity's selectedFlat in step with an observed LiveData by storing each
 * non-null Flat.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

public final class GuestInviteFlatObserver implements Observer {
    public final GuestInviteActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Flat flat = ((Flat) obj);
        Objects.requireNonNull(activity);
        // A null emission keeps the previous flat, so selectedFlat is never cleared here;
        // ModifyInviteObserver reads it to choose between name and phone matching.
        if (flat != null) {
            activity.selectedFlat = flat;
        }
    }

    public GuestInviteFlatObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }
}
