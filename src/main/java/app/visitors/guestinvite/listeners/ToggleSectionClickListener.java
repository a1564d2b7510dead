/*
 * In frequent mode (frequencyMode 1) toggles optionsLayout and view1 together, deciding both from
 * optionsLayout's visibility. In any other mode it applies the same single-date reset as the
 * details toggle: isOnce false, the start and end date rows hidden, the date row, label and both
 * time rows shown, and endTime recomputed from startTime and selectedDayWeek.
 */
package app.visitors.guestinvite.listeners;

import android.view.View;

import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;

public final class ToggleSectionClickListener implements View.OnClickListener {
    public final GuestInviteFragment fragment;

    public ToggleSectionClickListener(GuestInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestInviteFragment fragment = this.fragment;
        if (fragment.frequencyMode == 1) {
            // If optionsLayout is VISIBLE, both views become GONE; otherwise both become VISIBLE,
            // even if view1 was out of step.
            if (fragment.binding.deliveryOnceLayout.optionsLayout.getVisibility() == View.VISIBLE) {
                fragment.binding.deliveryOnceLayout.optionsLayout.setVisibility(View.GONE);
                fragment.binding.deliveryOnceLayout.view1.setVisibility(View.GONE);
            } else {
                fragment.binding.deliveryOnceLayout.optionsLayout.setVisibility(View.VISIBLE);
                fragment.binding.deliveryOnceLayout.view1.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.isOnce = false;
            fragment.binding.deliveryOnceLayout.startDateSelectionCL.setVisibility(View.GONE);
            fragment.binding.deliveryOnceLayout.endDateSelectionCL.setVisibility(View.GONE);
            fragment.binding.deliveryOnceLayout.dateSelectionCL.setVisibility(View.VISIBLE);
            fragment.binding.deliveryOnceLayout.label1.setVisibility(View.VISIBLE);
            fragment.binding.deliveryOnceLayout.startTimeSelectionCLPar.setVisibility(View.VISIBLE);
            fragment.binding.deliveryOnceLayout.endTimeSelectionCLPar.setVisibility(View.VISIBLE);
            fragment.endTime = fragment.computeEndTime(fragment.startTime, fragment.selectedDayWeek);
        }
    }
}
