package com.selrivo.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

/**
 * Binding for one layout with a ConstraintLayout root. Each public field holds a child view or
 * nested binding. All fields are final, set once in the constructor and never reassigned.
 */
public final class FragmentVehicleDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final AppCompatImageView appCompatImageView2;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * This is a nested binding object, not a view, so its children are read through its own
     * fields. The same holds for layoutErrorScreenBinding and viewAddVehicleBinding.
     */
    @NonNull
    public final FragmentConfimDialogBinding fragmentConfimDialogBinding;
    @NonNull
    public final RelativeLayout relativeLayout3;
    @NonNull
    public final View view;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final RelativeLayout relativeLayout4;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LayoutErrorScreenBinding layoutErrorScreenBinding;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final RelativeLayout relativeLayout7;
    @NonNull
    public final ViewAddVehicleBinding viewAddVehicleBinding;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final SwitchCompat switchCompat2;
    @NonNull
    public final RelativeLayout relativeLayout8;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final CircularImageView circularImageView;
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;

    /**
     * Arguments are positional, and many share a type, so swapping two of the same type compiles
     * and binds the wrong view. nestedScrollView, relativeLayout, relativeLayout2,
     * relativeLayout5, relativeLayout6, linearLayout4, appCompatTextView2, imageView, imageView3,
     * view2 and view5 are accepted but not stored. No field reaches them after construction.
     */
    public FragmentVehicleDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout linearLayout, @NonNull FragmentConfimDialogBinding fragmentConfimDialogBinding, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull View view, @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6, @NonNull AppCompatTextView appCompatTextView2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout5, @NonNull LayoutErrorScreenBinding layoutErrorScreenBinding, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout7, @NonNull ViewAddVehicleBinding viewAddVehicleBinding, @NonNull TextView textView3, @NonNull LinearLayout linearLayout6, @NonNull SwitchCompat switchCompat, @NonNull SwitchCompat switchCompat2, @NonNull RelativeLayout relativeLayout8, @NonNull ImageView imageView3, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull CircularImageView circularImageView, @NonNull AppCompatTextView appCompatTextView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.constraintLayout = constraintLayout;
        this.button = button;
        this.appCompatImageView = appCompatImageView;
        this.appCompatImageView2 = appCompatImageView2;
        this.linearLayout = linearLayout;
        this.fragmentConfimDialogBinding = fragmentConfimDialogBinding;
        this.relativeLayout3 = relativeLayout3;
        this.view = view;
        this.linearLayout2 = linearLayout2;
        this.constraintLayout2 = constraintLayout2;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.textView = textView;
        this.imageView2 = imageView2;
        this.linearLayout5 = linearLayout5;
        this.layoutErrorScreenBinding = layoutErrorScreenBinding;
        this.textView2 = textView2;
        this.relativeLayout7 = relativeLayout7;
        this.viewAddVehicleBinding = viewAddVehicleBinding;
        this.textView3 = textView3;
        this.linearLayout6 = linearLayout6;
        this.switchCompat = switchCompat;
        this.switchCompat2 = switchCompat2;
        this.relativeLayout8 = relativeLayout8;
        this.view3 = view3;
        this.view4 = view4;
        this.circularImageView = circularImageView;
        this.appCompatTextView3 = appCompatTextView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    /**
     * Returns the first constructor argument, the same object held in the constraintLayout field.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }
}
