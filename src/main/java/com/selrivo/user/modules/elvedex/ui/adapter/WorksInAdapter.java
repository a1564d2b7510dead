/*
 * Displays a list of strings as gray rounded text chips in a RecyclerView, with no click handling.
 * onCreateViewHolder inflates through createItemHolder, and onBindViewHolder calls the holder's
 * onBind, which only sets the text for its position.
 */
package com.selrivo.user.modules.elvedex.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;

import java.util.ArrayList;

public class WorksInAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Holds the list given to the constructor; getItemCount and onBind read it directly, so
     * callers must notify the adapter after changing it.
     */
    public ArrayList<String> items = new ArrayList<>();

    public WorksInAdapter(Activity activity, ArrayList<String> wishes) {
        this.items = wishes;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * All rows share one layout, so the view type is always 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(activity).inflate(
                R.layout.layout_text_round_gray_fill, parent, false);
        return new WorksInAdapter.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.onBind(i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    public interface AdapterCheckListCallback {
    }

    public class ViewHolder extends BaseViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.textView = itemView.findViewById(R.id.tv);
        }

        /**
         * Only the text changes per row, so a recycled holder needs nothing reset.
         */
        @Override
        public void onBind(int position) {
            this.mCurrentPosition = position;

            String item = items.get(position);

            textView.setText(item);
        }

        @Override
        public void onViewRecycled() {
        }
    }

}
