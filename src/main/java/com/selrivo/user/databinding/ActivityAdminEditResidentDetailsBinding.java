package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAdminEditResidentDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView skeletonDetail6;

    @NonNull
    public final TextView skeletonDetail8;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Spinner flatSpinner;

    @NonNull
    public final ConstraintLayout addressLayout;

    @NonNull
    public final AppCompatTextView flatTxt;

    @NonNull
    public final TextView tenantRadioTitle;

    @NonNull
    public final ConstraintLayout flatsLayout;

    @NonNull
    public final AppCompatTextView residentNameTxt;

    @NonNull
    public final AppCompatEditText skeletonDetail1;

    @NonNull
    public final Spinner societySpinner;

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final AppCompatTextView roleTxt;

    @NonNull
    public final AppCompatEditText skeletonDetail3;

    @NonNull
    public final RadioButton skeletonDetail5;

    @NonNull
    public final ConstraintLayout roleLayout;

    @NonNull
    public final AppCompatEditText skeletonDetail4;

    @NonNull
    public final RadioButton skeletonDetail9;

    @NonNull
    public final TextView optionLabel;

    @NonNull
    public final RadioButton tenantRadioOwner;

    @NonNull
    public final AppCompatEditText skeletonDetail7;

    @NonNull
    public final TextView fieldLabel;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout skeletonHeader;

    /**
     * Takes 38 views and keeps 25. These 13 are dropped: skeletonDetail2, spinnerLayout,
     * tenantRadioGroup, radioGroup, vrAnchor, nameLayout, nameLabel, skeletonFieldPrefix,
     * optionsLayout, scrollView, detailsLayout, detailsLabel and footerLabel. tenantRadioGroup is
     * typed ConstraintLayout; the RadioGroup is the separate radioGroup argument. Arguments are
     * positional, and many share a type. skeletonDetail1, 3, 4 and 7 are all AppCompatEditText,
     * and skeletonDetail5, skeletonDetail9 and tenantRadioOwner are all RadioButton. Swapping
     * same-typed arguments still compiles but binds the wrong views.
     */
    public ActivityAdminEditResidentDetailsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView skeletonDetail6,
        @NonNull TextView skeletonDetail8,
        @NonNull LinearLayout contentLayout,
        @NonNull AppCompatTextView skeletonDetail2,
        @NonNull ConstraintLayout spinnerLayout,
        @NonNull Spinner flatSpinner,
        @NonNull ConstraintLayout addressLayout,
        @NonNull AppCompatTextView flatTxt,
        @NonNull ConstraintLayout tenantRadioGroup,
        @NonNull RadioGroup radioGroup,
        @NonNull TextView tenantRadioTitle,
        @NonNull ConstraintLayout flatsLayout,
        @NonNull AppCompatTextView residentNameTxt,
        @NonNull ConstraintLayout vrAnchor,
        @NonNull AppCompatEditText skeletonDetail1,
        @NonNull Spinner societySpinner,
        @NonNull ConstraintLayout phoneLayout,
        @NonNull AppCompatTextView roleTxt,
        @NonNull ConstraintLayout nameLayout,
        @NonNull TextView nameLabel,
        @NonNull AppCompatImageView skeletonFieldPrefix,
        @NonNull AppCompatEditText skeletonDetail3,
        @NonNull RadioButton skeletonDetail5,
        @NonNull ConstraintLayout roleLayout,
        @NonNull AppCompatEditText skeletonDetail4,
        @NonNull RadioButton skeletonDetail9,
        @NonNull ConstraintLayout optionsLayout,
        @NonNull TextView optionLabel,
        @NonNull ScrollView scrollView,
        @NonNull RadioButton tenantRadioOwner,
        @NonNull AppCompatEditText skeletonDetail7,
        @NonNull TextView fieldLabel,
        @NonNull ConstraintLayout detailsLayout,
        @NonNull TextView detailsLabel,
        @NonNull TextView footerText,
        @NonNull ConstraintLayout skeletonHeader,
        @NonNull TextView footerLabel) {
        this.rootView = rootView;
        this.skeletonDetail6 = skeletonDetail6;
        this.skeletonDetail8 = skeletonDetail8;
        this.contentLayout = contentLayout;
        this.flatSpinner = flatSpinner;
        this.addressLayout = addressLayout;
        this.flatTxt = flatTxt;
        this.tenantRadioTitle = tenantRadioTitle;
        this.flatsLayout = flatsLayout;
        this.residentNameTxt = residentNameTxt;
        this.skeletonDetail1 = skeletonDetail1;
        this.societySpinner = societySpinner;
        this.phoneLayout = phoneLayout;
        this.roleTxt = roleTxt;
        this.skeletonDetail3 = skeletonDetail3;
        this.skeletonDetail5 = skeletonDetail5;
        this.roleLayout = roleLayout;
        this.skeletonDetail4 = skeletonDetail4;
        this.skeletonDetail9 = skeletonDetail9;
        this.optionLabel = optionLabel;
        this.tenantRadioOwner = tenantRadioOwner;
        this.skeletonDetail7 = skeletonDetail7;
        this.fieldLabel = fieldLabel;
        this.footerText = footerText;
        this.skeletonHeader = skeletonHeader;
    }
}
