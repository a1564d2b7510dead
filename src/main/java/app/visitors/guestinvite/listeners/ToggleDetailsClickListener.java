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
        // In mode 1 the click only toggles the details block. Each layout and its divider always
        // change together.
        if (fragment.frequencyMode == 1) {
            if (fragment.binding.content.detailsLayout.getVisibility() == View.VISIBLE) {
                fragment.binding.content.detailsLayout.setVisibility(View.GONE);
                fragment.binding.content.detailsDivider.setVisibility(View.GONE);
            } else {
                fragment.binding.content.detailsLayout.setVisibility(View.VISIBLE);
                fragment.binding.content.detailsDivider.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other mode switches to the single-visit view: the range is hidden, the
            // single-visit and details blocks are shown, and isOnce is cleared.
            fragment.isOnce = false;
            fragment.binding.content.dateRangeLayout.setVisibility(View.GONE);
            fragment.binding.content.dateRangeDivider.setVisibility(View.GONE);
            fragment.binding.content.onceLayout.setVisibility(View.VISIBLE);
            fragment.binding.content.onceDivider.setVisibility(View.VISIBLE);
            fragment.binding.content.detailsLayout.setVisibility(View.VISIBLE);
            fragment.binding.content.detailsDivider.setVisibility(View.VISIBLE);
            // endTime is recomputed from the current startTime and selectedDayWeek, so a stale end
            // is never kept after the switch.
            fragment.endTime = fragment.computeEndTime(fragment.startTime, fragment.selectedDayWeek);
        }
    }
}
