/*
 * Opens the guest invite bottom sheet on click. The activity's current contacts, start and end
 * dates, isMulti flag and fragment index are passed to it as fragment arguments.
 */
package app.visitors.guestinvite.listeners;

import android.os.Bundle;
import android.view.View;

import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;
import com.selrivo.user.modules.visitors.ui.GuestInviteBottomSheetFragment;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class OpenInviteSheetClickListener implements View.OnClickListener {
    public final GuestInviteActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        try {
            GuestInviteBottomSheetFragment guestInviteBottomSheetFragment = new GuestInviteBottomSheetFragment();
            Bundle bundle = new Bundle();
            // The sheet receives the contacts as a parcelable ArrayList under the key
            // "contactsList".
            bundle.putParcelableArrayList("contactsList", activity.contactsList);
            bundle.putLong("startDate", activity.startDate);
            bundle.putLong("endDate", activity.endDate);
            bundle.putInt("isMulti", activity.isMulti);
            // The key is spelled "fragmnetIndex", and the reading side has to use exactly that
            // spelling.
            bundle.putInt("fragmnetIndex", activity.fragmentIndex);
            guestInviteBottomSheetFragment.setArguments(bundle);
            activity.showBottomSheet(guestInviteBottomSheetFragment, "GuestInviteBottomSheetFragment");
        } catch (IllegalStateException e) {
            Log.instance.warning("GuestInviteActivity", e.getMessage(), e);
        }
    }

    public OpenInviteSheetClickListener(GuestInviteActivity activity) {
        this.activity = activity;
    }
}
