package com.selrivo.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutTextRoundWhiteFillWithGrayBorderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * frequency becomes firstText and dateAddFrequent becomes secondText. Both are TextView, so
     * swapping them compiles silently.
     */
    public LayoutTextRoundWhiteFillWithGrayBorderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView frequency, @NonNull TextView dateAddFrequent) {
        this.rootLayout = rootView;
        this.firstText = frequency;
        this.secondText = dateAddFrequent;
    }
}
