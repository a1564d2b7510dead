/*
 * Opens a calendar for the invite end date: it marks the fragment as having an end date, then
 * posts a CalendarModel tagged "inviteInfo_edit_end" and preset to the fragment's endDate. Nothing
 * here clears the flag again, so it stays true even if no date is picked.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.navigation.model.CalendarModel;
import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;

public final class EditEndDateClickListener implements View.OnClickListener {
    public final GuestInviteFragment fragment;

    public EditEndDateClickListener(GuestInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestInviteFragment fragment = this.fragment;
        fragment.hasEndDate = true;
        fragment.navigationViewModel.navigationLiveData.postValue(new CalendarModel("GuestInviteFragment", fragment.requireActivity(),
                new CalendarDialogData("inviteInfo_edit_end", fragment.endDate)));
    }
}
