package com.selrivo.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class SocietyInfoCentreHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView button;

    @NonNull
    public final AppCompatTextView header;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final MotionLayout titleLayout;

    /**
     * The first argument, a MotionLayout, is not stored. rootView is the second argument, a
     * LinearLayout. tvSub2 and tvSubDescriptions2 are also not stored.
     */
    public SocietyInfoCentreHeaderBinding(@NonNull MotionLayout layout2, @NonNull LinearLayout rootView2, @NonNull AppCompatImageView button2, @NonNull AppCompatTextView header2, @NonNull AppCompatImageView imageView32, @NonNull MotionLayout titleLayout2, @NonNull AppCompatImageView searchIcon2, @NonNull AppCompatImageView imageView33, @NonNull AppCompatTextView tvSub2, @NonNull AppCompatTextView tvSubDescriptions2) {
        this.rootView = rootView2;
        this.button = button2;
        this.header = header2;
        // imageView3 takes the eighth argument, imageView33. The fifth argument, imageView32, is
        // not kept.
        this.imageView3 = imageView33;
        this.searchIcon = searchIcon2;
        this.titleLayout = titleLayout2;
    }
}
