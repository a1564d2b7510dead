/*
 * Shows gatepass entries in a RecyclerView, one row per GatepassDetail, and passes the tapped
 * entry to GatepassAdapterCallback.onGatepassClicked. The adapter keeps its own list filled from
 * the caller's, so adding to or removing from the caller's list afterwards does not change the
 * rows. Every holder has the same type, inflated from item_frequent_gatepass, and binding writes
 * "Given " followed by the entry's message in bold. Each row's click handler reads the entry at
 * its current adapter position before invoking the callback.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dorrivan.ui.pojo.GatepassDetail;

import java.util.ArrayList;
import java.util.List;

public class FrequentGatepassAdapter extends RecyclerView.Adapter {

    public final List<GatepassDetail> gatepassDetails = new ArrayList<>();
    public final Context context;
    public GatepassAdapterCallback callback;

    public FrequentGatepassAdapter(Context context, List<GatepassDetail> gatepassDetails, GatepassAdapterCallback callback) {
        this.context = context;
        // clear runs on a fresh empty list, so the adapter holds exactly the entries passed in. A
        // null list makes addAll throw.
        this.gatepassDetails.clear();
        this.gatepassDetails.addAll(gatepassDetails);
        this.callback = callback;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_frequent_gatepass, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GatepassDetail gatepassDetail = gatepassDetails.get(position);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder gatepassString = new SpannableStringBuilder("");
        gatepassString.append("Given ");
        // A null, empty or whitespace-only message leaves the label as just "Given ". With the
        // message "to guest", the label reads "Given to guest", and only "to guest" is bold.
        if (gatepassDetail.getGatepassMessage() != null && gatepassDetail.getGatepassMessage().trim().length() != 0) {
            SpannableStringBuilder sb = new SpannableStringBuilder(gatepassDetail.getGatepassMessage());
            // The span covers the whole message. When sb is appended, the span shifts with it, so
            // the plain "Given " prefix stays unbolded.
            sb.setSpan(boldSpan, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            gatepassString.append(sb);
        }
        viewHolder.gatePassLabel.setText(gatepassString);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return gatepassDetails.size();
    }

    public interface GatepassAdapterCallback {
        void onGatepassClicked(GatepassDetail gatepassDetail);
    }

    /**
     * An inner class, not a static one, so its click handler can reach the adapter's list and
     * callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.gatePassLabel)
        public TextView gatePassLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the row is being removed or is not yet
            // laid out. A tap at that moment is ignored instead of indexing the list with -1.
            if (RecyclerView.NO_POSITION != adapterPosition) {
                callback.onGatepassClicked(gatepassDetails.get(getAdapterPosition()));
            }
        }
    }
}
