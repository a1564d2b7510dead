/*
 * Fills list or grid rows with time slots. ArrayAdapter inflates or reuses each row and sets its
 * text, then getView restyles the row from the slot's selected flag. It also replaces the text
 * with an HTML version of the slot's display message. Selection lives in each TimeSlot, so a row
 * changes only when the caller updates the slot and the view is redrawn.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.R;

import com.selrivo.user.modules.elvedex.entity.TimeSlot;

import java.util.List;

public class TimeSlotAdapter extends ArrayAdapter<TimeSlot> {

    public TimeSlotAdapter(Context context, int layoutResourceId, int textViewResourceId, List<TimeSlot> timeSlots) {
        super(context, layoutResourceId, textViewResourceId, timeSlots);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or recycles the row and writes the item's toString into the text
        // view given at construction; that text is overwritten below.
        View v = super.getView(position, convertView, parent);

        TextView defaultTV = v.findViewById(R.id.title);
        ImageView imageView = v.findViewById(com.selrivo.user.bah.R.id.checked);
        ConstraintLayout mainContainer = v.findViewById(com.selrivo.user.bah.R.id.gridRL);
        TimeSlot timeSlot = getItem(position);

        // Both branches set the color and the icon because a recycled row keeps the previous
        // slot's styling.
        if (timeSlot.isSelected()) {
            defaultTV.setTextColor(getContext().getResources().getColor(com.selrivo.user.bah.R.color.light_red));
            imageView.setImageResource(com.selrivo.user.bah.R.drawable.ic_checkbox_on_round);
        } else {
            defaultTV.setTextColor(getContext().getResources().getColor(com.selrivo.user.bah.R.color.charcoal_grey_80));
            imageView.setImageResource(com.selrivo.user.bah.R.drawable.ic_checkbox_off_round);
        }

        String disp = timeSlot.getDisplayMsg();

        // Example: "10:00AM-11:00AM" becomes "10:00<small>AM</small> - 11:00<small>AM</small>", so
        // the dash gets spaces and the markers render smaller.
        disp = disp.replace("-", " - ");
        disp = disp.replace("AM", "<small>AM</small>");
        disp = disp.replace("PM", "<small>PM</small>");

        defaultTV.setText(Html.fromHtml(disp));

        return v;
    }
}
