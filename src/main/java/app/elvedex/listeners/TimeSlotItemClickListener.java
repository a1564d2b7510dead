/*
 * Toggles a time slot when its list item is clicked and refreshes the slot list. It then updates
 * the showSelected button's enabled state and background from the new selection.
 */
package app.elvedex.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.entity.TimeSlot;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.logging.Log;

import java.util.Iterator;

public final class TimeSlotItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public TimeSlotItemClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onItemClick(AdapterView<?>  parent, View view, int position, long id) {
            Log.INSTANCE.debug("DailyHelpProfileRevampActivity", "pos: " + position);
            // position indexes timeSlots directly, so the list must be in the adapter's order; a
            // position outside it throws.
            boolean isCurrentlySelected = activity.localHelpsUtil.timeSlots.get(position).isSelected();
            Log.INSTANCE.debug("DailyHelpProfileRevampActivity", "isCurrentlySelected: " + isCurrentlySelected);
            activity.localHelpsUtil.timeSlots.get(position).setSelected(!isCurrentlySelected);
            // notifyDataSetChanged redraws every row, not just the toggled one.
            activity.timeSlotAdapter.notifyDataSetChanged();
            // The submit button is enabled only while at least one slot is selected
            boolean anySelected = false;
            // The scan stops at the first selected slot.
            Iterator<TimeSlot> iterator = activity.localHelpsUtil.timeSlots.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isSelected()) {
                    anySelected = true;
                    break;
                }
            }
            // Example: with three unselected slots, clicking position 1 selects it and enables the
            // button. Clicking it again leaves none selected and disables the button with the grey
            // background.
            if (!anySelected) {
                activity.binding.bottomSheetLayout.showSelected.setEnabled(false);
                activity.binding.bottomSheetLayout.showSelected.setBackgroundResource(R.drawable.left_right_grey_plain);
            } else {
                activity.binding.bottomSheetLayout.showSelected.setEnabled(true);
                activity.binding.bottomSheetLayout.showSelected.setBackgroundResource(R.drawable.edit_time_slot_selected);
            }
        }
}
