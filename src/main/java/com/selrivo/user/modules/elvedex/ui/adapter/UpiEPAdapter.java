/*
 * Shows a list of strings as red rounded text chips in a RecyclerView. onCreateViewHolder goes
 * through createItemHolder, and onBindViewHolder calls the inner ViewHolder's onBind. The holder
 * reads its string from the shared items list by position. Tapping a chip passes its string to the
 * AdapterCheckListCallback, when one is set.
 */
package com.selrivo.user.modules.elvedex.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;

import java.util.ArrayList;

public class UpiEPAdapter extends RecyclerView.Adapter {

    public AdapterCheckListCallback callback = null;
    public final Activity activity;
    /**
     * Replaced by the constructor's list; the adapter reads that list directly, so callers must
     * notify it after changes.
     */
    public ArrayList<String> items = new ArrayList<>();

    public UpiEPAdapter(Activity activity, ArrayList<String> upiEPs, AdapterCheckListCallback callback) {
        this.items = upiEPs;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(activity).inflate(
                R.layout.layout_text_round_red_fill, parent, false);
        return new UpiEPAdapter.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.onBind(i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    public interface AdapterCheckListCallback {
        void onItemSelected(String prog);
    }

    public class ViewHolder extends BaseViewHolder {
        /** The adapter this row belongs to; its listeners reach the callback through it. */
        public final UpiEPAdapter adapter = UpiEPAdapter.this;
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.textView = itemView.findViewById(R.id.tv);
        }

        @Override
        public void onBind(int position) {
            this.mCurrentPosition = position;

            String item = items.get(position);

            textView.setText(item);
            textView.setTag(item);
            // The background and text color are applied on each bind, giving every chip the same
            // red styling.
            textView.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_red20));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.coral_two));
            // The listener captures the bind position and looks up the string only when tapped. If
            // the list changes without a rebind, the tap reports whatever string is then at that
            // index.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onItemSelected(items.get(position));
                    }
                }
            });
        }

        @Override
        public void onViewRecycled() {
        }
    }

}
