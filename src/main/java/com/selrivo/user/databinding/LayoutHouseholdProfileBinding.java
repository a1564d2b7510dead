package com.selrivo.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

/**
 * Exposes eight views of the profile row, including the switch and its icon.
 */
public final class LayoutHouseholdProfileBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMyFeedsTitle;

    @NonNull
    public final SwitchCompat containSeallSwitch;

    @NonNull
    public final AppCompatImageView containSeallSwitchIC;

    @NonNull
    public final CircularImageView ivUser;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Three AppCompatImageView arguments come in a row: containSeallSwitchIC, ivShareStatus and
     * viewLine2. Only the first is stored, so passing them out of order silently exposes the wrong
     * image as containSeallSwitchIC. genderView, firstLine, secondLine and footerText are not
     * kept.
     */
    public LayoutHouseholdProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMyFeedsTitle,
            @NonNull SwitchCompat containSeallSwitch,
            @NonNull AppCompatImageView containSeallSwitchIC,
            @NonNull AppCompatImageView ivShareStatus,
            @NonNull AppCompatTextView genderView,
            @NonNull AppCompatImageView viewLine2,
            @NonNull CircularImageView ivUser,
            @NonNull TextView nameView,
            @NonNull TextView phoneView,
            @NonNull View firstLine,
            @NonNull View secondLine,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootView = rootView;
        this.clMyFeedsTitle = clMyFeedsTitle;
        this.containSeallSwitch = containSeallSwitch;
        this.containSeallSwitchIC = containSeallSwitchIC;
        this.ivUser = ivUser;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
