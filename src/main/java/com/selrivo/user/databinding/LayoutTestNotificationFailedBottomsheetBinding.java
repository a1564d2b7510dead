package com.selrivo.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a CoordinatorLayout root and no bind method. Only the root, two texts and the
 * buttons container are kept.
 */
public final class LayoutTestNotificationFailedBottomsheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * The title takes appCompatTextView21 and the message appCompatTextView22. buttonsLayout comes
     * from linearLayout4.
     */
    public LayoutTestNotificationFailedBottomsheetBinding(@NonNull CoordinatorLayout rootView,
                                                           @NonNull CoordinatorLayout constraintLayout11,
                                                           @NonNull AppCompatTextView appCompatTextView21,
                                                           @NonNull AppCompatTextView appCompatTextView22,
                                                           @NonNull ConstraintLayout constraintLayout12,
                                                           @NonNull LinearLayout linearLayout4,
                                                           @NonNull AppCompatTextView appCompatTextView23) {
        // this. is required because the parameter shadows the field rootView.
        this.rootView = rootView;
        this.titleText = appCompatTextView21;
        this.messageText = appCompatTextView22;
        this.buttonsLayout = linearLayout4;
    }
}
