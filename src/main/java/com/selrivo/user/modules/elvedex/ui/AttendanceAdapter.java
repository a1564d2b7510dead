/*
 * Shows entry and exit logs for a helper, one row per VisitLog in visitLogs, all with a single row
 * type built from card_entry_exit_log_dailyhelp. Binding passes through BaseViewHolder.onBind,
 * where the holder reads the log at that position and compares its day with selectedCalendar to
 * decide whether a date line is needed. selectedCalendar has to be set before the list is notified
 * for any dates to appear.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.common.ui.calendarview.Calendar;
import com.selrivo.user.modules.elvedex.entity.VisitLog;
import com.selrivo.user.utilities.CommonUtility;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows entry and exit logs. visitLogs starts empty and is public, so the caller fills or replaces it
 * before notifying.
 */
public class AttendanceAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<VisitLog> visitLogs;
    /**
     * While null, no row shows a date line, since a log's day is only compared when a selected day
     * exists.
     */
    public Calendar selectedCalendar = null;
    public final AdapterCallback callback;

    public interface AdapterCallback {

    }

    public AttendanceAdapter(Context context, AdapterCallback callback) {
        this.context = context;
        visitLogs = new ArrayList<>();
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        return visitLogs.size();
    }

    @NonNull
    public BaseViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        final LayoutInflater mInflater = LayoutInflater.from(context);

        final View view = mInflater.inflate(R.layout.card_entry_exit_log_dailyhelp, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binding is handed to the holder, which reads visitLogs by position.
        BaseViewHolder vh = (BaseViewHolder) holder;
        vh.onBind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder {


        public ImageView statusIcon;
        public TextView statusDetails;
        public TextView dateDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.icon_status);
            statusDetails = itemView.findViewById(R.id.details_status);
            dateDetails = itemView.findViewById(R.id.details_date);
        }

        @Override
        public void clear() {

        }

        @Override
        public void onBind(int position) {
            // mCurrentPosition is inherited from BaseViewHolder and records the position this
            // holder is now bound to.
            this.mCurrentPosition = position;
            VisitLog log = visitLogs.get(position);
            // The views are reset first, so a null log or a zero timestamp leaves the row blank
            // instead of keeping what an earlier bind set.
            statusIcon.setImageDrawable(null);
            statusDetails.setText("");
            dateDetails.setVisibility(View.GONE);
            if (log == null) {
                return;
            }

            // A zero timestamp is treated as no time at all and leaves the row as cleared above.
            if (log.getTimestamp() == 0) {
                return;
            }

            // Timestamps are seconds; multiplying by 1000L keeps the product in long arithmetic,
            // so 1700 becomes 1700000 ms. CalendarDay keeps only year, month and day, so the
            // equality check below compares whole days.
            CalendarDay logDate = CalendarDay.from(new java.util.Date(log.getTimestamp() * 1000L));
            CalendarDay selectedCalendarDay = null;
            if (selectedCalendar != null) {
                selectedCalendarDay = CalendarDay.from(new java.util.Date(selectedCalendar.getTimeInMillis()));
            }
            String day = null;
            // Show the date only when the log falls on a day other than the selected one
            if (selectedCalendarDay != null && !logDate.equals(selectedCalendarDay)) {
                day = CommonUtility.formatDayMonthFromMillis(logDate.getCalendar().getTimeInMillis());
            }

            // Only inout equal to 1 counts as an entry; 0 or any other value is drawn as an exit.
            if (log.getInout() == 1) {
                statusIcon.setImageResource(R.drawable.ic_entry_grey);
                if(log.getTimestamp() != 0) {
                    StringBuilder builder = new StringBuilder("");
                    final String timeString = CommonUtility.formatTimeFromSeconds(log.getTimestamp());
                    // With a day string the time and " : Entered" go in statusDetails and the date
                    // from formatDayMonthFromMillis goes in dateDetails, e.g. a log from the day
                    // before the selected one; on the selected day the date line stays hidden.
                    if (day != null) {
                        builder.append(timeString).append(" : Entered");
                        dateDetails.setText(day);
                        dateDetails.setVisibility(View.VISIBLE);
                    } else {
                        builder.append(timeString).append(" : Entered");
                        dateDetails.setVisibility(View.GONE);
                    }
                    statusDetails.setText(builder.toString());
                }
            } else {
                // The exit branch mirrors the entry one, using the exit icon and " : Left" as the
                // label.
                statusIcon.setImageResource(R.drawable.ic_exit_grey);
                if(log.getTimestamp() != 0) {
                    StringBuilder builder = new StringBuilder("");
                    final String timeString = CommonUtility.formatTimeFromSeconds(log.getTimestamp());
                    if (day != null) {
                        builder.append(timeString).append(" : Left");
                        dateDetails.setText(day);
                        dateDetails.setVisibility(View.VISIBLE);
                    } else {
                        builder.append(timeString).append(" : Left ");
                        dateDetails.setVisibility(View.GONE);
                    }
                    statusDetails.setText(builder.toString());
                }
            }
        }
    }
}
