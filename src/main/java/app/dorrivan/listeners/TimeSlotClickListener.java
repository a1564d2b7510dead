/*
 * Opens the hour picker for the cab fragment: it closes the keyboard, copies the fragment's hour
 * options into new DayWeek objects, and posts a time bottom dialog request on the navigation view
 * model for an observer to show.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.common.navigation.model.TimeBottomDialogModel;
import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.dorrivan.ui.pojo.TimeSelectData;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimeSlotClickListener implements View.OnClickListener {
    public final DorriVanCabFragment fragment;

    public TimeSlotClickListener(DorriVanCabFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DorriVanCabFragment fragment2 = this.fragment;
        fragment2.closeKeyboard();
        ArrayList<DayWeek> arrayList = new ArrayList<>();
        // copy the options so the dialog does not change the fragment's list
        Iterator<DayWeek> it = fragment2.hourOptions.iterator();
        while (it.hasNext()) {
            DayWeek next = it.next();
            // Each copy takes id, message and source through the constructor and the selected flag
            // separately, so the picker starts with the current selection.
            DayWeek dayWeek = new DayWeek(next.dayId, next.displayMessage, next.source);
            dayWeek.selected = next.selected;
            arrayList.add(dayWeek);
        }
        // The request carries the "DorriVanCabFragment" tag and the "Hour" title along with the
        // copied list.
        fragment2.navigationViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("DorriVanCabFragment", fragment2.requireActivity(), new TimeSelectData("Hour", arrayList)));
    }
}
