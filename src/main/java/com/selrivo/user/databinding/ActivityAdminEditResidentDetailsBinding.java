/*
 * Holds the views of the admin resident-details screen. Some fields come from constructor
 * arguments and the rest from findViewById calls on the root inside the constructor. bind passes
 * real views for only a few arguments, and no lookup is checked, so any field can be null when the
 * layout lacks that id.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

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
    public final CircularImageView avatarImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ConstraintLayout userNameCL;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final ConstraintLayout nameBoxCL;
    @NonNull
    public final AppCompatEditText phoneInput;
    @NonNull
    public final AppCompatEditText nameText;
    @NonNull
    public final AppCompatTextView addFromContact;
    @NonNull
    public final TextView countryCode;
    @NonNull
    public final AppCompatEditText addressInput;
    @NonNull
    public final AppCompatEditText mobileNumberTV;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatEditText emailTv;
    @NonNull
    public final TextView buildingTV;
    @NonNull
    public final ConstraintLayout buildingSpinnerCL;
    @NonNull
    public final TextView flatTV;
    @NonNull
    public final ConstraintLayout flatNoSpinnerCL;
    @NonNull
    public final Spinner flatNoSpinner;
    @NonNull
    public final Spinner roleSpinner;
    @NonNull
    public final TextView roleLabel;
    @NonNull
    public final RadioButton ownerRadio;
    @NonNull
    public final RadioButton tenantRadio;
    @NonNull
    public final RadioButton familyRadio;
    @NonNull
    public final ConstraintLayout commentCL;
    @NonNull
    public final AppCompatEditText notesInput;
    @NonNull
    public final ConstraintLayout approveButtonLayout;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton addResidentButton;
    /**
     * The same object as rootView; getRoot returns this one.
     */
    @NonNull
    private final ConstraintLayout bindingRoot;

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
     * Not every argument is stored. skeletonDetail2, spinnerLayout, tenantRadioGroup, radioGroup,
     * vrAnchor, nameLayout, skeletonFieldPrefix, optionsLayout, scrollView, detailsLayout,
     * detailsLabel and footerLabel are dropped. The nameLabel argument is also ignored, because
     * that field is filled by an id lookup further down.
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
        // Only rootView must be non-null here, since the lookups below call methods on it. Every
        // other argument is copied as given, null or not.
        this.bindingRoot = rootView;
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
        // findViewById returns null when the layout has no view with that id, so each of these
        // fields may be null.
        this.avatarImage = rootView.findViewById(R.id.avatarImage);
        this.hintText = rootView.findViewById(R.id.hintText);
        this.userNameCL = rootView.findViewById(R.id.userNameCL);
        this.nameLabel = rootView.findViewById(R.id.nameLabel);
        this.nameBoxCL = rootView.findViewById(R.id.nameBoxCL);
        // phoneInput and nameText both look up residentName, so they hold the same view.
        this.phoneInput = rootView.findViewById(R.id.residentName);
        this.nameText = rootView.findViewById(R.id.residentName);
        this.addFromContact = rootView.findViewById(R.id.addFromContact);
        this.countryCode = rootView.findViewById(R.id.countryCode);
        // addressInput and mobileNumberTV both look up mobileNumber and hold the same view.
        this.addressInput = rootView.findViewById(R.id.mobileNumber);
        this.mobileNumberTV = rootView.findViewById(R.id.mobileNumber);
        this.emailLabel = rootView.findViewById(R.id.emailLabel);
        // emailInput and emailTv both look up email.
        this.emailInput = rootView.findViewById(R.id.email);
        this.emailTv = rootView.findViewById(R.id.email);
        this.buildingTV = rootView.findViewById(R.id.buildingTV);
        this.buildingSpinnerCL = rootView.findViewById(R.id.buildingSpinnerCL);
        this.flatTV = rootView.findViewById(R.id.flatTV);
        this.flatNoSpinnerCL = rootView.findViewById(R.id.flatNoSpinnerCL);
        this.flatNoSpinner = rootView.findViewById(R.id.flatNoSpinner);
        // roleSpinner looks up flatNoSpinner, so it is the same view as flatNoSpinner and, after
        // bind, as flatSpinner.
        this.roleSpinner = rootView.findViewById(R.id.flatNoSpinner);
        this.roleLabel = rootView.findViewById(R.id.roleLabel);
        this.ownerRadio = rootView.findViewById(R.id.ownerRadio);
        this.tenantRadio = rootView.findViewById(R.id.tenantRadio);
        this.familyRadio = rootView.findViewById(R.id.familyRadio);
        this.commentCL = rootView.findViewById(R.id.commentCL);
        this.notesInput = rootView.findViewById(R.id.notesInput);
        this.approveButtonLayout = rootView.findViewById(R.id.approveButtonLayout);
        this.saveButton = rootView.findViewById(R.id.saveButton);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.addResidentButton = rootView.findViewById(R.id.addResidentButton);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return bindingRoot;
    }

    @NonNull
    public static ActivityAdminEditResidentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminEditResidentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-add pattern as the other bindings; a null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.activity_admin_edit_resident_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminEditResidentDetailsBinding bind(@NonNull View rootView) {
        // Of the 38 arguments, only position 1 (the root), 7 (flatSpinner from flatNoSpinner), 17
        // (societySpinner) and 36 (footerText) get views. Every other constructor-filled field is
        // null after bind, and nothing throws for a missing id.
        return new ActivityAdminEditResidentDetailsBinding((ConstraintLayout) rootView, null, null, null, null, null, rootView.findViewById(R.id.flatNoSpinner), null, null, null, null, null, null, null, null, null, rootView.findViewById(R.id.societySpinner), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, rootView.findViewById(R.id.footerText), null, null);
    }
}
