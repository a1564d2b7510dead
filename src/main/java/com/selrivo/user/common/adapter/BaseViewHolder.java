package com.selrivo.user.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that binds itself by position. Before a row shows new data it is reset through
 * clear(); rows override whichever reset name they use (clear, onUnbind, onRecycled,
 * onViewRecycled, onClear, onRecycle), each handing on to the next.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected int mCurrentPosition;

    /** The row last bound here, for holders that keep it themselves. */
    public int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }

    public void clear() {
        onUnbind();
    }

    public void onUnbind() {
        onRecycled();
    }

    public void onRecycled() {
        onViewRecycled();
    }

    public void onViewRecycled() {
        onClear();
    }

    public void onClear() {
        onRecycle();
    }

    public void onRecycle() {
    }
}
