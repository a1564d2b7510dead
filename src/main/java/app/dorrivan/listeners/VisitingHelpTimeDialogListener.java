package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.common.navigation.model.TimeBottomDialogModel;
import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.dorrivan.ui.pojo.TimeSelectData;

import java.util.ArrayList;

/**
 * Click handler that hides the keyboard and opens the hour picker for the visiting help fragment.
 * It posts a TimeBottomDialogModel tagged "VisitingHelpApprovalFragment" on navViewModel.
 */
public final class VisitingHelpTimeDialogListener implements View.OnClickListener {

    private final VisitingHelpApprovalFragment fragment;

    public VisitingHelpTimeDialogListener(VisitingHelpApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeKeyboard();
        // Copies so the dialog does not change the fragment's options directly
        ArrayList<DayWeek> hourList = new ArrayList<>();
        for (DayWeek day : fragment.hourOptions) {
            // Each copy keeps dayId, displayMessage, source and the selected flag, so the picker
            // opens with the fragment's current choice marked.
            DayWeek dayWeek = new DayWeek(day.dayId, day.displayMessage, day.source);
            dayWeek.selected = day.selected;
            hourList.add(dayWeek);
        }
        TimeSelectData timeSelectData = new TimeSelectData("Hour", hourList);
        // The copied options go under the label "Hour".
        fragment.navViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("VisitingHelpApprovalFragment", fragment.requireActivity(), timeSelectData));
    }
}
