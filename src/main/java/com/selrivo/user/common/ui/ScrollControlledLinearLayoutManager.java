package com.selrivo.user.common.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off, for a list that must stay put while
 * something else animates.
 */
public class ScrollControlledLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public ScrollControlledLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
