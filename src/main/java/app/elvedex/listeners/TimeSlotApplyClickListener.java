/*
 * Applies the time slot filter on the local services screen. It writes the selected slots into the
 * search request, resets to the first page and fetches, records analytics, and collapses the
 * sheet. It then builds the summary label from the activity's time slot list.
 */
package app.elvedex.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.view.View;

import com.selrivo.user.modules.elvedex.entity.TimeSlot;
import com.selrivo.user.modules.elvedex.ui.LocalServicesActivity;
import com.selrivo.user.utilities.CommonUtility;

import app.text.AppHelpers;

public final class TimeSlotApplyClickListener implements View.OnClickListener {
    public final LocalServicesActivity activity;

    public TimeSlotApplyClickListener(LocalServicesActivity servicesActivity) {
        this.activity = servicesActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.showLoading(true, null);
        // Element 1 of the list returned by getSelectedSlots becomes the free slots value. That
        // list needs at least two entries, or get throws IndexOutOfBoundsException.
        activity.searchRequest.setFreeslots(activity.localHelpsUtil.getSelectedSlots(false, null).get(1));
        // The offset goes back to 0 so the filtered results start from the first page instead of
        // continuing an earlier page.
        activity.searchRequest.setPageOffset(0);
        activity.fetchLocalServices();
        activity.saveActionForAnalytics("mg_show_selected_results", "localService", "mg_timeSlotPage");
        activity.savePropertyForMetrics("Local services", CommonUtility.buildActionMap("filter applied"));
        activity.savePropertyForMetrics("Local services", CommonUtility.buildFilterMap("free time slots"));
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The label is built only after the fetch has started, so it reflects the selection on the
        // slots and not the returned results.
        boolean selected = false;
        int count = 0;
        String builtString = "";
        // Show at most two selected slots, then the count of the rest
        for (TimeSlot slot : activity.localHelpsUtil.timeSlots) {
            if (slot.isSelected()) {
                if (count < 2) {
                    builtString = AppHelpers.newBuilderFromString(builtString).append(slot.getDisplayMsg()).append(",").toString();
                }
                count++;
                selected = true;
            }
        }
        if (selected) {
            // builtString cannot be empty here, because the first selected slot always adds a
            // trailing comma, so the index length minus one is in range.
            if (builtString.charAt(builtString.length() - 1) == ',') {
                builtString = builtString.substring(0, builtString.length() - 1);
            }
            String appendedString = builtString;
            // For example, selecting A, B and C builds "A,B,", which trims to "A,B", and a count
            // of 3 turns it into "A,B + 1 SLOTS". A single slot A gives just "A".
            if (count > 2) {
                appendedString = builtString + " + " + (count - 2) + " SLOTS";
            }
            builtString = appendedString;
            activity.timeSelected.setVisibility(View.INVISIBLE);
            activity.timeSelectedLayout.setVisibility(View.VISIBLE);
            activity.timeSlotSelected.setText(builtString);
        } else {
            // With no slot selected, the placeholder view is shown again, the selected-slots
            // layout is hidden and the label text is cleared.
            activity.timeSelected.setVisibility(View.VISIBLE);
            activity.timeSelectedLayout.setVisibility(View.INVISIBLE);
            activity.timeSlotSelected.setText("");
        }
    }
}
