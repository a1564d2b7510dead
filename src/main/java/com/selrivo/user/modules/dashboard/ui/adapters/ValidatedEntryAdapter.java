/*
 * Backs a RecyclerView whose rows come from listitem_validated_entry. onCreateViewHolder passes
 * every position to inflateViewHolder. Each ViewHolder looks up its name, type, image, switch and
 * tint views once, when it is created. It also registers itself as the status switch's
 * checked-change listener.
 */
package com.selrivo.user.modules.dashboard.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public class ValidatedEntryAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        throw null;
    }

    public ValidatedEntryAdapter.ViewHolder inflateViewHolder(ViewGroup parent) {
        // The parent's context is used because this adapter holds no Context field of its own.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_validated_entry, parent, false);
        return new ValidatedEntryAdapter.ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ValidatedEntryAdapter.ViewHolder hld = (ValidatedEntryAdapter.ViewHolder) holder;
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses one layout.
        return inflateViewHolder(parent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public TextView nameView, typeView;
        public CircularImageView imageView;
        public SwitchCompat statusSwitch;
        public FrameLayout tintLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.mdhpName);
            typeView = itemView.findViewById(R.id.mdhpType);
            imageView = itemView.findViewById(R.id.mdhpImg);
            ImageView addImage = itemView.findViewById(R.id.addImg);
            ConstraintLayout addLayout = itemView.findViewById(R.id.addCL);
            ConstraintLayout mainLayout = itemView.findViewById(R.id.mainCL);
            statusSwitch = itemView.findViewById(R.id.statusSwitch);
            tintLayout = itemView.findViewById(R.id.disableTint);
            // The listener is attached only after statusSwitch has been assigned from the layout.
            statusSwitch.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            getAdapterPosition();
        }
    }


    public interface AdapterCallback {
    }
}
