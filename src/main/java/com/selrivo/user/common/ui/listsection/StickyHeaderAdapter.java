package com.selrivo.user.common.ui.listsection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items fall in sections: items with the same header id share one header, which
 * StickyHeaderDecoration draws above the section and keeps at the top while the section scrolls.
 * RecyclerView.NO_ID means the item has no header.
 */
public interface StickyHeaderAdapter {
    long getHeaderId(int position);

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position);
}
