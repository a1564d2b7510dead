/*
 * Shows one button per option, labelled with the option's message. A click on the row or on its
 * button passes the row's adapter position to the callback, and the receiver looks up the option
 * itself. The list is read directly on each count and bind.
 */
package com.selrivo.user.modules.notifications.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.notifications.entity.EcomOptions;

import java.util.ArrayList;
import java.util.List;

public class EcomOptionsAdapter extends RecyclerView.Adapter {
    /**
     * The empty list is replaced in the constructor by the caller's list, which is held as given.
     */
    public List<EcomOptions> options = new ArrayList<>();
    public Context context;
    public AdapterCallback callback;

    public interface AdapterCallback{
        void onOptionSelected(int position);
    }

    public EcomOptionsAdapter(List<EcomOptions> options,
                              Context context, AdapterCallback callback) {
        this.context = context;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ecom_option, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh1 = (ViewHolder) holder;
        // Only the message is read here; nothing else in the option reaches the row.
        final EcomOptions option = options.get(position);
        vh1.button.setText(option.getMessage());

    }


    /**
     * The listener is set once, when the holder is created, on the item's root view and its button. Binding only
     * changes the button text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatButton button;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            button = (AppCompatButton) itemView.findViewById(R.id.feedbackButton);
            // The button takes touches on itself, so it needs its own listener for clicks on it to
            // reach the callback as well.
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives NO_POSITION while an item is being removed or before a
            // layout pass; skipping that case keeps -1 from reaching the callback.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                callback.onOptionSelected(getAdapterPosition());
            }
        }
    }

}
