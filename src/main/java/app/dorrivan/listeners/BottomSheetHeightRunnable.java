/*
 * Sets a bottom sheet's peek height to its content view's measured height, then makes the sheet's
 * parent background transparent. The measured height stays zero until layout has run, so this is
 * meant to be posted after layout.
 */
package app.dorrivan.listeners;

import android.graphics.Color;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHeightRunnable implements Runnable {

    private final android.view.View view;

    public BottomSheetHeightRunnable(android.view.View view) {
        this.view = view;
    }

    @Override
    public void run() {
        View parent = (View) view.getParent();
        // The casts expect the parent to sit in a CoordinatorLayout with a bottom-sheet behavior.
        // If no behavior is set, only the peek height is skipped.
        BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.setPeekHeight(view.getMeasuredHeight());
        }

        parent.setBackgroundColor(Color.TRANSPARENT);
    }
}
