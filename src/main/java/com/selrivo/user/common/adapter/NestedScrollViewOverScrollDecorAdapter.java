/*
 * Lets the over-scroll decorator library drive a NestedScrollView by reporting its edges: the end
 * counts once scrolling down is impossible, the start never does.
 */
package com.selrivo.user.common.adapter;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class NestedScrollViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {
    public final NestedScrollView scrollView;

    public NestedScrollViewOverScrollDecorAdapter(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    // True once the view can no longer scroll down
    @Override
    public boolean isInAbsoluteEnd() {
        return !scrollView.canScrollVertically(1);
    }

    @Override
    public boolean isInAbsoluteStart() {
        // Always false, so the decorator never sees the top edge as reached.
        return false;
    }

    @Override
    public View getView() {
        return scrollView;
    }
}
