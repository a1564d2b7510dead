/*
 * Click handler that opens the hour picker for the delivery fragment. It posts a
 * TimeBottomDialogModel tagged "DeliveryFragment" on the navigation LiveData.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.common.navigation.model.TimeBottomDialogModel;
import com.selrivo.user.modules.dorrivan.ui.DeliveryFragment;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.dorrivan.ui.pojo.TimeSelectData;

import java.util.ArrayList;

public final class DeliveryTimeDialogListener implements View.OnClickListener {

    private final DeliveryFragment fragment;

    public DeliveryTimeDialogListener(DeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Copies so the dialog does not change the fragment's options directly
        ArrayList<DayWeek> hourList = new ArrayList<>();
        for (DayWeek day : fragment.hourOptions) {
            // Each copy keeps dayId, displayMessage, source and the selected flag, so the picker
            // opens with the fragment's current choice marked.
            DayWeek dayWeek = new DayWeek(day.dayId, day.displayMessage, day.source);
            dayWeek.selected = day.selected;
            hourList.add(dayWeek);
        }
        // The copied options are sent under the label "Hour".
        TimeSelectData timeSelectData = new TimeSelectData("Hour", hourList);
        fragment.navigationViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("DeliveryFragment", fragment.requireActivity(), timeSelectData));
    }
}
