package com.selrivo.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method, so instances come only from this constructor. Only the four row containers
 * are kept as fields.
 */
public final class LayoutSettingsGeneralBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout firstRow;

    @NonNull
    public final ConstraintLayout secondRow;

    @NonNull
    public final ConstraintLayout thirdRow;

    @NonNull
    public final ConstraintLayout fourthRow;

    /**
     * The rows map in order: constraintLayout2 to firstRow through constraintLayout5 to fourthRow.
     * Passing the ConstraintLayout arguments in another order still compiles but reorders the
     * rows.
     */
    public LayoutSettingsGeneralBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView appCompatImageView10,
                                         @NonNull TextView appCompatTextView12,
                                         @NonNull ConstraintLayout constraintLayout2,
                                         @NonNull ConstraintLayout constraintLayout3,
                                         @NonNull ConstraintLayout constraintLayout4,
                                         @NonNull ConstraintLayout constraintLayout5,
                                         @NonNull View view5,
                                         @NonNull View view6,
                                         @NonNull View view7,
                                         @NonNull TextView appCompatTextView13,
                                         @NonNull AppCompatImageView appCompatImageView11,
                                         @NonNull TextView appCompatTextView14,
                                         @NonNull AppCompatImageView appCompatImageView12, @NonNull TextView appCompatTextView15, @NonNull AppCompatImageView appCompatImageView13, @NonNull TextView appCompatTextView16) {
        this.firstRow = constraintLayout2;
        this.secondRow = constraintLayout3;
        this.thirdRow = constraintLayout4;
        this.fourthRow = constraintLayout5;
    }
}
