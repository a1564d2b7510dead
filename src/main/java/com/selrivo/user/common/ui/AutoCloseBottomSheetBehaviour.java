/*
 * Collapses an expanded bottom sheet when a touch begins outside it. Only the down event that
 * starts a gesture is checked, and every event, including that one, still goes on to the standard
 * behavior, whose result decides interception.
 */
package com.selrivo.user.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class AutoCloseBottomSheetBehaviour<V extends View> extends BottomSheetBehavior<V> {
    public AutoCloseBottomSheetBehaviour(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull final CoordinatorLayout parent, @NonNull final V child, @NonNull final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && getState() == BottomSheetBehavior.STATE_EXPANDED) {
            final Rect sheetRect = new Rect();
            child.getGlobalVisibleRect(sheetRect);
            // The touch's raw position is compared with the sheet's global visible rect, not with
            // local coordinates; a down at y=300 while the sheet covers y 800 to 1900 collapses
            // it.
            if (!sheetRect.contains(((int) event.getRawX()), ((int) event.getRawY()))) {
                setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
