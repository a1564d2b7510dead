package com.selrivo.user.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a CardView root and no bind method. Only a title and two buttons are kept.
 */
public final class LayoutValidatedOptBinding implements ViewBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * titleText takes textView2, not textView. requestOwnerOtp becomes firstButton and
     * btnCancelGuest becomes secondButton.
     */
    public LayoutValidatedOptBinding(@NonNull CardView rootView,
                                      @NonNull TextView textView,
                                      @NonNull TextView textView2,
                                      @NonNull Button requestOwnerOtp,
                                      @NonNull FrameLayout flVerifyOtp, @NonNull Button btnCancelGuest, @NonNull ProgressBar pbOwnerOtp, @NonNull ConstraintLayout clvalidateFirst) {
        this.titleText = textView2;
        this.firstButton = requestOwnerOtp;
        this.secondButton = btnCancelGuest;
    }

}
