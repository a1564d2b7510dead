package com.selrivo.user.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a CoordinatorLayout root. It has no bind method, so callers must pass every view to
 * the constructor.
 */
public final class LayoutTestNotificationCompleteBottomsheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar firstProgressBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final ProgressBar secondProgressBar;

    /**
     * The first ProgressBar argument is named materialButton10 and becomes firstProgressBar.
     * nestedScrollView2 is a ConstraintLayout and becomes contentLayout. The title and message
     * take the first and third text views, 16 and 18, skipping 17.
     */
    public LayoutTestNotificationCompleteBottomsheetBinding(@NonNull CoordinatorLayout rootView,
                                                             @NonNull ProgressBar materialButton10,
                                                             @NonNull CoordinatorLayout constraintLayout10,
                                                             @NonNull ConstraintLayout nestedScrollView2,
                                                             @NonNull AppCompatTextView appCompatTextView16,
                                                             @NonNull AppCompatTextView appCompatTextView17,
                                                             @NonNull AppCompatTextView appCompatTextView18,
                                                             @NonNull ProgressBar progressBar2,
                                                             @NonNull AppCompatTextView appCompatTextView19,
                                                             @NonNull AppCompatTextView appCompatTextView20) {
        // The parameter shadows the field of the same name, so this. is required. Without it the
        // field would stay unassigned and the code would not compile.
        this.rootView = rootView;
        this.firstProgressBar = materialButton10;
        this.contentLayout = nestedScrollView2;
        this.titleText = appCompatTextView16;
        this.messageText = appCompatTextView18;
        this.secondProgressBar = progressBar2;
    }
}
