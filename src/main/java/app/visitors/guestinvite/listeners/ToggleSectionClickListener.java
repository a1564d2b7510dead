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
        // In mode 1 the click only toggles the contacts block, and its divider follows it.
        if (fragment.frequencyMode == 1) {
            if (fragment.binding.content.contactsLayout.getVisibility() == View.VISIBLE) {
                fragment.binding.content.contactsLayout.setVisibility(View.GONE);
                fragment.binding.content.contactsDivider.setVisibility(View.GONE);
            } else {
                fragment.binding.content.contactsLayout.setVisibility(View.VISIBLE);
                fragment.binding.content.contactsDivider.setVisibility(View.VISIBLE);
            }
        } else {
            // The else branch is identical to ToggleDetailsClickListener's: it switches to the
            // single-visit view and clears isOnce.
            fragment.isOnce = false;
            fragment.binding.content.dateRangeLayout.setVisibility(View.GONE);
            fragment.binding.content.dateRangeDivider.setVisibility(View.GONE);
            fragment.binding.content.onceLayout.setVisibility(View.VISIBLE);
            fragment.binding.content.onceDivider.setVisibility(View.VISIBLE);
            fragment.binding.content.detailsLayout.setVisibility(View.VISIBLE);
            fragment.binding.content.detailsDivider.setVisibility(View.VISIBLE);
            // endTime is recomputed from the current startTime and selectedDayWeek after the
            // switch.
            fragment.endTime = fragment.computeEndTime(fragment.startTime, fragment.selectedDayWeek);
        }
    }
}
