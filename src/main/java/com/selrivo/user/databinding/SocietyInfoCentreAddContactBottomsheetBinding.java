/*
 * Inflates the add-contact bottom sheet and collects its fourteen required children by id before
 * building the binding. inflate walks a fixed id array and stops at the first missing view with a
 * NullPointerException that names it. It then casts each slot into the constructor by position.
 * pBarBuild is set afterwards because the constructor has no parameter for it. The root is cast to
 * CoordinatorLayout and passed both as the first and as the last argument.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;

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
     * Eleven of the fifteen arguments are kept. view1Label, view1, constraintLayout and
     * rootCoordinator2 are not stored, and rootView comes from the first argument only.
     */
    public SocietyInfoCentreAddContactBottomsheetBinding(@NonNull CoordinatorLayout rootView2, @NonNull AppCompatImageView closeBottomsheet2, @NonNull AppCompatTextView tvPhn2, @NonNull AppCompatImageView ivImage2, @NonNull AppCompatAutoCompleteTextView nameSpinner2, @NonNull TextInputLayout nameSpinnerLayout2, @NonNull AppCompatTextView view1Label, @NonNull View view1, @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatEditText phoneEditText2, @NonNull AppCompatEditText tvAddresss2, @NonNull TextInputLayout phoneEditTextLayout2, @NonNull LinearLayout linearLayout2, @NonNull AppCompatButton btnAdd2, @NonNull CoordinatorLayout rootCoordinator2) {
        this.rootView = rootView2;
        this.closeBottomsheet = closeBottomsheet2;
        this.ivImage = ivImage2;
        this.nameSpinner = nameSpinner2;
        this.nameSpinnerLayout = nameSpinnerLayout2;
        // tvPhn is filled from the third argument, tvPhn2, not from the seventh argument,
        // view1Label.
        this.tvPhn = tvPhn2;
        this.phoneEditText = phoneEditText2;
        this.tvAddresss = tvAddresss2;
        this.phoneEditTextLayout = phoneEditTextLayout2;
        this.linearLayout = linearLayout2;
        this.btnAdd = btnAdd2;
    }

    /**
     * The busy spinner shown while the contact is saved.
     */
    public ProgressBar pBarBuild;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocietyInfoCentreAddContactBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach false and added by hand afterwards, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.society_info_centre_add_contact_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The array order is the constructor's argument order, with views[i] feeding argument i+1
        // after the root, and pBarBuild appended last at index 13; adding or moving an id means
        // shifting every cast below to match.
        int[] ids = {R.id.closeBottomsheet, R.id.tvPhn, R.id.ivImage, R.id.nameSpinner, R.id.nameSpinnerLayout,
                R.id.view1Label, R.id.view1, R.id.constraintLayout, R.id.phoneEditText, R.id.tvAddresss,
                R.id.phoneEditTextLayout, R.id.linearLayout, R.id.btnAdd, R.id.pBarBuild};
        View[] views = new View[ids.length];
        // Lookups run in array order, so when several views are absent only the first is reported;
        // for example, a layout lacking both tvPhn and btnAdd fails on tvPhn, at index 1.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each slot is cast to the type its position expects, so an id whose view has a different
        // class throws ClassCastException here; views[6] is the only slot passed as a plain View,
        // without a cast.
        SocietyInfoCentreAddContactBottomsheetBinding binding = new SocietyInfoCentreAddContactBottomsheetBinding(
                (CoordinatorLayout) root, (AppCompatImageView) views[0], (AppCompatTextView) views[1],
                (AppCompatImageView) views[2], (AppCompatAutoCompleteTextView) views[3], (TextInputLayout) views[4],
                (AppCompatTextView) views[5], views[6], (ConstraintLayout) views[7], (AppCompatEditText) views[8],
                (AppCompatEditText) views[9], (TextInputLayout) views[10], (LinearLayout) views[11],
                (AppCompatButton) views[12], (CoordinatorLayout) root);
        // pBarBuild is not final and is set only here, so a binding built directly through the
        // constructor leaves it null.
        binding.pBarBuild = (ProgressBar) views[13];
        return binding;
    }
}
