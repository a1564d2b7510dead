/*
 * Keeps pull-to-refresh from claiming sideways gestures by saving the x of each down event and
 * declining to intercept later moves at another x.
 */
package com.selrivo.user.utilities;

import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A swipe to refresh layout that doesn't intercept move events with any horizontal movement.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

  public float touchStartX;

  protected CustomSwipeToRefresh() {
    super(null, null);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        MotionEvent motion = MotionEvent.obtain(motionEvent);
        touchStartX = motion.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        float touchMoveX = motionEvent.getX();
        float xDiff = Math.abs(touchMoveX - touchStartX);
        // Any drift counts: down at 100.0 and move at 100.5 gives 0.5, so only moves with no
        // horizontal change reach the parent's own intercept logic.
        if (xDiff > 0) {
          return false;
        }
        break;
    }

    return super.onInterceptTouchEvent(motionEvent);
  }
}
