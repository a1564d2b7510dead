/*
 * Shows a list of Hours as fixed-width text cells, coloring each label by whether that hour is
 * checked, and reports taps through AdapterCallback.onHourSelected. The adapter holds the caller's
 * list itself rather than a copy, so entries changed in that list appear the next time their rows
 * are bound. The callback receives only the row index, and the caller looks up the entry in its
 * own list.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dorrivan.ui.pojo.Hours;
import com.selrivo.user.utilities.CommonUtility;

import app.text.AppHelpers;

import java.util.List;

public class HoursAdapter extends RecyclerView.Adapter {

    public List<Hours> hours;
    public Context context;
    public AdapterCallback callback;

    public HoursAdapter(List<Hours> hours, Context context, AdapterCallback callback) {
        this.hours = hours;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hour_block, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int pos) {

        ViewHolder holder = (ViewHolder) baseHolder;

        // three cells per row across the screen width
        int cellWidth = (CommonUtility.getScreenWidth(context) - 120) / 3;
        // On a 1080-pixel-wide screen the cell width is (1080 - 120) / 3 = 320 pixels, with
        // integer division dropping any remainder. Height wraps the content, and a 20-pixel bottom
        // margin separates the rows.
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(cellWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
        relParams.setMargins(0, 0, 0, 20);
        holder.listItem.setLayoutParams(relParams);

        Hours currentHour = hours.get(pos);

        holder.hourText.setText(currentHour.label);
        // The color is set in both branches because holders are recycled. Setting only the checked
        // color would leave red text on a reused cell showing an unchecked hour.
        if (currentHour.checked) {
            AppHelpers.setTextColorFromContext(context, R.color.light_red, holder.hourText);
        } else {
            AppHelpers.setTextColorFromContext(context, R.color.charcoal_grey_80, holder.hourText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView hourText;
        public RelativeLayout listItem;

        /**
         * The view lookups run once per holder, so onBindViewHolder only reads the stored fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            hourText = itemView.findViewById(R.id.hour);
            listItem = itemView.findViewById(R.id.listItemRL);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION means the row is being removed or not yet laid out. Such taps are
            // dropped, so the callback never receives -1.
            if (RecyclerView.NO_POSITION != adapterPosition) {
                callback.onHourSelected(getAdapterPosition());
            }
        }
    }

    public interface AdapterCallback {
        void onHourSelected(int pos);
    }
}
