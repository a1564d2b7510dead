/*
 * Opens the time bottom dialog from the guest invite fragment: it copies each of the fragment's
 * dayWeekOptions into a new DayWeek with the same id, message, source and selected flag, wraps the
 * copies in TimeSelectData labelled "Hour", and posts a TimeBottomDialogModel to the navigation
 * LiveData.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.common.navigation.model.TimeBottomDialogModel;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.dorrivan.ui.pojo.TimeSelectData;
import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class TimeSelectClickListener implements View.OnClickListener {
    public final GuestInviteFragment fragment;

    public TimeSelectClickListener(GuestInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestInviteFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        ArrayList<DayWeek> list = new ArrayList<>();
        // The dialog gets new objects, so flipping selected on a copy leaves the fragment's own
        // options unchanged.
        for (DayWeek week : fragment.dayWeekOptions) {
            DayWeek week1 = new DayWeek(week.dayId, week.displayMessage, week.source);
            week1.selected = week.selected;
            list.add(week1);
        }
        TimeSelectData data = new TimeSelectData("Hour", list);
        fragment.navigationViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("GuestInviteFragment", fragment.requireActivity(), data));
    }
}
