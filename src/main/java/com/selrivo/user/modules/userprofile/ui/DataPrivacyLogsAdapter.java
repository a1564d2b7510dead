/*
 * Lists data-privacy log entries, one row per entry, with a title, a formatted date, who made the
 * request and in which role, and a reason with a bold prefix. Every position uses the same row
 * layout. Each row's holder reads its entry from the adapter's list when it is bound.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.modules.userprofile.entity.DataPrivacyLog;
import com.selrivo.user.utilities.CommonUtility;

import app.text.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DataPrivacyLogsAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with the caller's, so the item count and rows
     * follow that list.
     */
    public List<DataPrivacyLog> logs = new ArrayList<>();
    public String reasonPrefix = "Reason: ";

    public DataPrivacyLogsAdapter(List<DataPrivacyLog> logs) {
        this.logs = logs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return createHolder(parent);
    }

    /**
     * The cast holds because createHolder returns only ViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((BaseViewHolder) holder).onBind(i);
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent) {
        View itemView = AppHelpers.inflateLayout(parent, R.layout.item_data_activity_log, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Finds its four text views once at creation, so binding only sets text.
     */
    public class ViewHolder extends BaseViewHolder {

        public TextView titleView;
        public TextView description1View;
        public TextView description2View;
        public TextView dataReasonView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            description1View = itemView.findViewById(R.id.description1);
            description2View = itemView.findViewById(R.id.description2);
            dataReasonView = itemView.findViewById(R.id.dataReasonView);
        }

        @Override
        public void onBind(int position) {
            this.position = position;
            DataPrivacyLog log = logs.get(position);

            titleView.setText(log.getTitle());
            // Example: created = 90 becomes 90000 ms below, since Calendar expects milliseconds.
            long created = log.getCreated();
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // created is in seconds.
            calendar.setTimeInMillis(created * 1000);
            // Formats in the device time zone as day, short month and year, then a 12-hour time
            // with an AM/PM marker; Locale.ENGLISH keeps the month and marker names in English.
            description1View.setText(new SimpleDateFormat("dd MMM yyyy • hh:mm aa", Locale.ENGLISH).format(calendar.getTime()));

            // Builds "by <requester in title case>, <role>".
            String body2 = "by " + CommonUtility.toTitleCase(log.getRequesterName()) + ", " + log.getRoleMatched();
            description2View.setText(body2);
            SpannableStringBuilder spannableStringBuilder =
                    new SpannableStringBuilder(reasonPrefix);
            // Bold covers only the 8 characters of "Reason: ", and SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // the appended text plain. Example: message "Audit" shows "Reason: Audit" with only
            // the prefix in bold.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, reasonPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(log.getMessage());
            dataReasonView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        }

        @Override
        public void onRecycled() {

        }
    }

}
