/*
 * Asks the navigation layer to open a calendar for the invite date by posting a CalendarModel
 * tagged "inviteInfo_edit" and preset to the fragment's current startTime. NavigationObserver
 * skips calendar models, so it does not act on this post.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.navigation.model.CalendarModel;
import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;

public final class EditDateClickListener implements View.OnClickListener {
    public final GuestInviteFragment fragment;

    public EditDateClickListener(GuestInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestInviteFragment fragment = this.fragment;
        // postValue delivers the model on the main thread later; if several posts land before
        // delivery, observers see only the last.
        fragment.navigationViewModel.navigationLiveData.postValue(new CalendarModel("GuestInviteFragment", fragment.requireActivity(),
                new CalendarDialogData("inviteInfo_edit", fragment.startTime)));
    }
}
