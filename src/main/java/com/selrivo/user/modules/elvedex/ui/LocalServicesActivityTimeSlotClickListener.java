/*
 * Handles taps on the time-slot grid. It flips the tapped slot's selected flag in the activity's
 * shared timeSlots list and redraws the grid. It then enables showSelectedB with the red_button
 * background only while at least one slot is selected, and greys it out otherwise. The search
 * request is not touched here; each tap also records an analytics action.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.entity.TimeSlot;
import com.selrivo.user.utilities.logging.Log;

public class LocalServicesActivityTimeSlotClickListener implements AdapterView.OnItemClickListener {
    
    public final LocalServicesActivity activity;
    public LocalServicesActivityTimeSlotClickListener(LocalServicesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Log.INSTANCE.debug("LocalServicesActivity","pos: "+pos);
        // pos indexes the same list the grid adapter was built on, so it names the tapped slot
        // directly.
        boolean isCurrentlySelected = activity.localHelpsUtil.timeSlots.get(pos).isSelected();
        Log.INSTANCE.debug("LocalServicesActivity", "isCurrentlySelected: "+isCurrentlySelected);
        if (isCurrentlySelected)
        {
            activity.localHelpsUtil.timeSlots.get(pos).setSelected(false);
        }
        else
        {
            activity.localHelpsUtil.timeSlots.get(pos).setSelected(true);
        }
        activity.timeSlotAdapter.notifyDataSetChanged();
        // The scan stops at the first selected slot. For example, with only slot 2 selected,
        // tapping slot 2 clears it; no slot remains, so showSelectedB is disabled.
        boolean isAnyslotSelected = false;
        for (TimeSlot t:activity.localHelpsUtil.timeSlots)
        {
            if (t.isSelected())
            {
                isAnyslotSelected = true;
                break;
            }
        }
        Log.INSTANCE.debug("LocalServicesActivity","isAnyslotSelected: "+isAnyslotSelected);
        if (!isAnyslotSelected)
        {
            activity.showSelectedB.setEnabled(false);
            activity.showSelectedB.setBackgroundResource(R.drawable.left_right_grey_plain);
        }
        else
        {
            activity.showSelectedB.setEnabled(true);
            activity.showSelectedB.setBackgroundResource(R.drawable.red_button);
        }
        activity.saveActionForAnalytics("mg_clicked_time_slots", "localService", "mg_timeSlotPage");
    }
}
