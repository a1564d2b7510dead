/*
 * Adapter that inflates send_notice_adapter rows into NoticeViewHolder, which looks up the row's
 * text view and reports each row tap through AdapterCallback. The callback is held on the adapter
 * and shared by every holder. It is read when a tap happens, not when a holder is created, so
 * replacing it affects rows that already exist.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;

public class CategoryListingAdapter extends RecyclerView.Adapter {

    /**
     * Assigned from outside the adapter. It must be set before any row is tapped, because onClick
     * calls it without a null check.
     */
    AdapterCallback callback;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @NonNull
    public NoticeViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View heading =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.send_notice_adapter, parent, false);
        return new NoticeViewHolder(heading);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder moreViewHolder = (NoticeViewHolder) holder;
        // no data source is attached to this adapter
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        // no data source is attached to this adapter
        throw new NullPointerException();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public TextView textView;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder itself listens for clicks on the whole row, so a tap anywhere in the row
            // goes to onClick.
            itemView.setOnClickListener(this);
            textView = itemView.findViewById(R.id.txt);
            ImageView imageView = itemView.findViewById(R.id.img);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a holder is being removed or a layout
            // is pending. Such taps are dropped so the callback never gets -1.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                callback.onElementTouched(CategoryListingAdapter.this, getAdapterPosition());
            }
        }
    }

    /**
     * Receives the adapter as well as the position, so one listener can tell apart taps coming
     * from several adapters.
     */
    public interface AdapterCallback {
        void onElementTouched(CategoryListingAdapter adapter, int position);
    }
}
