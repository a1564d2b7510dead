/*
 * Shows a list of rule strings, one per row in the item_agree_to_terms layout, with each row's
 * text set from the string at its position. Holder creation goes through the two-argument
 * onCreateViewHolder, which ignores the view type and uses the one-argument overload. Holders are
 * bound by ButterKnife and stored in their row view's tag.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;

import java.util.ArrayList;
import java.util.List;

public class RulesAdapter extends RecyclerView.Adapter {
        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textViewRule)
            public TextView textViewRule;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public int getItemCount() {
            return rules.size();
        }

        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // Inflation uses the Context given to the constructor, not the parent's.
            View v = LayoutInflater.from(context).inflate(R.layout.item_agree_to_terms, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
            return viewHolder;
        }

        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.textViewRule.setText(rules.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent);
        }

        /**
         * The constructor replaces this default empty list with the caller's list and keeps that
         * reference, so the caller's later changes show after a notify.
         */
        public List<String> rules = new ArrayList<>();
        public Context context;

    public RulesAdapter(Context context, List<String> rules) {
        this.rules = rules;
        this.context = context;

    }
}
