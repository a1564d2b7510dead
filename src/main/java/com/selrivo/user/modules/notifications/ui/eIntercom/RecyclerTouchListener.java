/*
 * Item touch listener for a RecyclerView that never intercepts or consumes touches.
 * onInterceptTouchEvent looks up the child under the touch point but always returns false, so
 * touch events reach the list's children as usual.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        rv.findChildViewUnder(e.getX(), e.getY());
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
