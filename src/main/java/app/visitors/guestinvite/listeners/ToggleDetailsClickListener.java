/*
 * In frequent mode (frequencyMode 1) toggles the start and end time rows together, using the start
 * row's visibility to decide both. In any other mode it switches the once layout to the
 * single-date form: isOnce false, the start and end date rows hidden, the date row, label and both
 * time rows shown, then endTime recomputed from the current start time and day choice.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;

public final class ToggleDetailsClickListener implements View.OnClickListener {
    public final GuestInviteFragment fragment;

    public ToggleDetailsClickListener(GuestInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestInviteFragment fragment = this.fragment;
        if (fragment.frequencyMode == 1) {
            // Only the start row is checked, so one tap sets both rows to the opposite of it:
            // start VISIBLE makes both GONE, and start GONE makes both VISIBLE, whatever the end
            // row showed.
            if (fragment.binding.deliveryOnceLayout.startTimeSelectionCLPar.getVisibility() == View.VISIBLE) {
                fragment.binding.deliveryOnceLayout.startTimeSelectionCLPar.setVisibility(View.GONE);
                fragment.binding.deliveryOnceLayout.endTimeSelectionCLPar.setVisibility(View.GONE);
            } else {
                fragment.binding.deliveryOnceLayout.startTimeSelectionCLPar.setVisibility(View.VISIBLE);
                fragment.binding.deliveryOnceLayout.endTimeSelectionCLPar.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.isOnce = false;
            fragment.binding.deliveryOnceLayout.startDateSelectionCL.setVisibility(View.GONE);
            fragment.binding.deliveryOnceLayout.endDateSelectionCL.setVisibility(View.GONE);
            fragment.binding.deliveryOnceLayout.dateSelectionCL.setVisibility(View.VISIBLE);
            fragment.binding.deliveryOnceLayout.label1.setVisibility(View.VISIBLE);
            fragment.binding.deliveryOnceLayout.startTimeSelectionCLPar.setVisibility(View.VISIBLE);
            fragment.binding.deliveryOnceLayout.endTimeSelectionCLPar.setVisibility(View.VISIBLE);
            // endTime is recomputed from the current startTime and selectedDayWeek on every such
            // tap, overwriting any earlier value.
            fragment.endTime = fragment.computeEndTime(fragment.startTime, fragment.selectedDayWeek);
        }
    }
}
