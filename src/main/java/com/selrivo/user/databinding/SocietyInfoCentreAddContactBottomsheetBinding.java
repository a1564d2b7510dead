package com.selrivo.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are assigned by argument position. Swapping two same-typed arguments, such as the two
 * AppCompatEditText or the two TextInputLayout, would bind them to the wrong fields with no error.
 */
public final class SocietyInfoCentreAddContactBottomsheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton btnAdd;

    @NonNull
    public final AppCompatImageView closeBottomsheet;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AppCompatAutoCompleteTextView nameSpinner;

    @NonNull
    public final TextInputLayout nameSpinnerLayout;

    @NonNull
    public final AppCompatEditText phoneEditText;

    @NonNull
    public final TextInputLayout phoneEditTextLayout;

    @NonNull
    public final AppCompatEditText tvAddresss;

    @NonNull
    public final AppCompatTextView tvPhn;

    /**
     * Eleven of the fifteen arguments are kept. tvPhn2, view1, constraintLayout and
     * rootCoordinator2 are not stored, and rootView comes from the first argument only.
     */
    public SocietyInfoCentreAddContactBottomsheetBinding(@NonNull CoordinatorLayout rootView2, @NonNull AppCompatImageView closeBottomsheet2, @NonNull AppCompatTextView tvPhn2, @NonNull AppCompatImageView ivImage2, @NonNull AppCompatAutoCompleteTextView nameSpinner2, @NonNull TextInputLayout nameSpinnerLayout2, @NonNull AppCompatTextView view1Label, @NonNull View view1, @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatEditText phoneEditText2, @NonNull AppCompatEditText tvAddresss2, @NonNull TextInputLayout phoneEditTextLayout2, @NonNull LinearLayout linearLayout2, @NonNull AppCompatButton btnAdd2, @NonNull CoordinatorLayout rootCoordinator2) {
        this.rootView = rootView2;
        this.closeBottomsheet = closeBottomsheet2;
        this.ivImage = ivImage2;
        this.nameSpinner = nameSpinner2;
        this.nameSpinnerLayout = nameSpinnerLayout2;
        // tvPhn is filled from the seventh argument, view1Label, not from the third argument,
        // tvPhn2.
        this.tvPhn = view1Label;
        this.phoneEditText = phoneEditText2;
        this.tvAddresss = tvAddresss2;
        this.phoneEditTextLayout = phoneEditTextLayout2;
        this.linearLayout = linearLayout2;
        this.btnAdd = btnAdd2;
    }
}
