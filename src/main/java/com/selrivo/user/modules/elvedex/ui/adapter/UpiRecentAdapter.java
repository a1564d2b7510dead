/*
 * Lists UPI ids in a RecyclerView, each row with a checkbox. No list is passed in: items starts
 * empty, and the caller fills or replaces the public field and notifies the adapter. Each row
 * shows the id's name and a filled or empty checkbox from its selected flag. A tap sends the
 * UpiIds object to the callback; the adapter never changes selection itself, so the caller must
 * update the flags and rebind.
 */
package com.selrivo.user.modules.elvedex.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.modules.elvedex.entity.UpiIds;

import java.util.ArrayList;
import java.util.List;

public class UpiRecentAdapter extends RecyclerView.Adapter {

    public AdapterCheckListCallback callback = null;
    public final Activity activity;
    /**
     * Empty until the caller supplies entries, so getItemCount returns zero at first.
     */
    public List<UpiIds> items = new ArrayList<>();

    public UpiRecentAdapter(Activity activity, AdapterCheckListCallback callback) {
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
                R.layout.layout_item_recent_upi, parent, false);
        return new UpiRecentAdapter.ViewHolder(v);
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
        void onItemSelected(UpiIds prog);
    }

    public class ViewHolder extends BaseViewHolder {
        /** The adapter this row belongs to; its listeners reach the callback through it. */
        public final UpiRecentAdapter adapter = UpiRecentAdapter.this;

        public TextView upiIdText;
        public ImageView checkIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            upiIdText = itemView.findViewById(R.id.upiID);
            checkIcon = itemView.findViewById(R.id.checkbox);
        }

        @Override
        public void onBind(int position) {
            this.mCurrentPosition = position;

            UpiIds upiId = items.get(position);

            upiIdText.setText(upiId.getName());

            // Both outcomes set an image because a reused row would otherwise keep the previous
            // id's checkbox.
            if (upiId.isSelected())
                checkIcon.setImageResource(R.drawable.ic_checkbox_on);
            else
                checkIcon.setImageResource(R.drawable.circular_check_unselect);

            // The tap handler reads the object from the row's tag, so it reports the entry from
            // the most recent bind even if the list has since shifted.
            itemView.setTag(upiId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onItemSelected((UpiIds) v.getTag());
                    }
                }
            });
        }

        @Override
        public void onViewRecycled() {
        }
    }

}
