/*
 * Builds row holders for a family exit-history list from the listitem_family_exit_history layout,
 * each holding a circular photo, a name, two statement lines and a time.
 * onCreateViewHolder(ViewGroup, int) ignores the view type and delegates to the one-argument
 * overload, which inflates the row and stores its holder in the view's tag.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public class FamilyExitHistoryAdapter extends RecyclerView.Adapter {

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public CircularImageView image;
            public TextView name;
            public TextView statementOne;
            public TextView statementTwo;
            public TextView time;

            /**
             * Looks up the five child views by id once, so binding can set them without searching
             * again; any id missing from the layout leaves its field null.
             */
            public ViewHolder(View view) {
                super(view);
                time = (TextView) view.findViewById(R.id.kTime);
                statementOne = (TextView) view.findViewById(R.id.kStatement1);
                statementTwo = (TextView) view.findViewById(R.id.kStatement2);
                image = (CircularImageView) view.findViewById(R.id.kImage);
                name = (TextView) view.findViewById(R.id.kName);
            }
        }

        @Override
        public int getItemCount() {
            throw null;
        }

        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            // The parent's context is used for inflation, so the adapter keeps no Context of its
            // own.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_family_exit_history, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            // Storing the holder as the view's tag lets code that has only the row view get its
            // holder back.
            v.setTag(viewHolder);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            throw null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent);
        }

}
