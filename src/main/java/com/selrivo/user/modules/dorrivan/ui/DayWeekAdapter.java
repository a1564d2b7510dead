/*
 * Lays out DayWeek entries as fixed-width tiles, three across the screen, each showing its display
 * text in a selected or unselected style. A tile tap hands the bound DayWeek to AdapterCallback.
 * The adapter never changes the selected flags itself, so a style change needs the list updated
 * and the adapter refreshed.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.utilities.CommonUtility;

import java.util.List;

public class DayWeekAdapter extends RecyclerView.Adapter {

    public List<DayWeek> weekDays;
    public Context context;
    public DayWeekAdapter.AdapterCallback callback;
    /**
     * Computed once in the constructor and used for every tile.
     */
    public int itemWidth;

    public DayWeekAdapter(List<DayWeek> weekDays, Context context, DayWeekAdapter.AdapterCallback callback){
        this.weekDays = weekDays;
        this.context = context;
        this.callback = callback;

        // a third of the screen width after taking off 120 for margins
        itemWidth = (CommonUtility.getScreenWidth(context) - 120) / 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public DayWeekAdapter.ViewHolder inflateViewHolder(ViewGroup parent) {
        LayoutInflater inflater= LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.layout_weekday_block,parent,false);
        DayWeekAdapter.ViewHolder viewHolder=new DayWeekAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DayWeekAdapter.ViewHolder viewHolder = (DayWeekAdapter.ViewHolder)holder;

        // New params on each bind replace whatever the layout file set for dayWeekLayout, fixing
        // its width to itemWidth and adding a bottom margin of 20.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                itemWidth,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0,0,0,20);
        viewHolder.dayWeekLayout.setLayoutParams(params);

        DayWeek dayWeek = weekDays.get(position);
        viewHolder.dayWeekText.setText(dayWeek.displayMessage);
        // Selected tiles get white text on the light red fill and others grey text; both branches
        // set style because holders are recycled.
        if(dayWeek.selected){
            viewHolder.dayWeekText.setTextColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.dayWeekLayout.setBackgroundResource(R.drawable.complete_round_light_red_fill);
        } else{
            viewHolder.dayWeekText.setTextColor(ContextCompat.getColor(context,R.color.charcoal_grey_80));
            viewHolder.dayWeekLayout.setBackgroundResource(R.drawable.complete_round_grey_nofill);
        }

        // The listener reads the DayWeek from the tag at click time, which is always the item last
        // bound to this holder.
        viewHolder.dayWeekLayout.setTag(dayWeek);
        viewHolder.dayWeekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DayWeek dayWeek = (DayWeek) v.getTag();
                callback.onDayWeekClick(dayWeek);
            }
        });
    }

    @Override
    public int getItemCount() {
        return weekDays.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dayWeekText;
        public ConstraintLayout dayWeekLayout;

        public ViewHolder(View view){
            super(view);
            dayWeekText = (TextView) view.findViewById(R.id.dayWeekTextView);
            dayWeekLayout = (ConstraintLayout) view.findViewById(R.id.dayWeekLayout);
        }
    }

    public interface AdapterCallback{
        void onDayWeekClick(DayWeek dayWeek);
    }
}
