/*
 * Holds typed references to the views of the add-vehicle screen, whose root is a RelativeLayout.
 * inflate builds the layout detached, optionally adds it to the parent and hands it to bind. bind
 * looks up every child by ID and throws if any is absent. It then binds the nested confirm-dialog
 * and add-vehicle sub-layouts and passes everything positionally to the constructor. All fields
 * are final and set once, so the binding reflects the view tree as it was at bind time.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class FragmentAddVehicleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Binding for the included confirm dialog, created by FragmentConfimDialogBinding.bind on the
     * confirmDialog child, so its own views are reached through this field.
     */
    @NonNull
    public final FragmentConfimDialogBinding confirmDialog;

    @NonNull
    public final ImageView vehicleImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Nested binding built by ViewAddVehicleBinding.bind on the viewAddVehicle child.
     */
    @NonNull
    public final ViewAddVehicleBinding viewAddVehicle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout addVehiclefooterLayout;

    @NonNull
    public final TextView statusText;

    /**
     * confirmVehicleRl is accepted but not stored. Arguments are positional and several share a type (three RelativeLayouts, two ConstraintLayouts, two
     * ImageViews), so a swapped pair still compiles and binds the wrong view.
     */
    public FragmentAddVehicleBinding(@NonNull RelativeLayout rootView, @NonNull FragmentConfimDialogBinding confirmDialog, @NonNull LinearLayout confirmVehicleRl, @NonNull ImageView vehicleImage, @NonNull AppCompatTextView titleText, @NonNull RelativeLayout addVehiclefooterLayout, @NonNull ConstraintLayout container, @NonNull ViewAddVehicleBinding viewAddVehicle, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTop, @NonNull ConstraintLayout detailLayout, @NonNull ImageView statusIcon, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.confirmDialog = confirmDialog;
        this.vehicleImage = vehicleImage;
        this.titleText = titleText;
        this.container = container;
        this.viewAddVehicle = viewAddVehicle;
        this.progressBar = progressBar;
        this.detailLayout = detailLayout;
        this.statusIcon = statusIcon;
        this.rlTop = rlTop;
        this.addVehiclefooterLayout = addVehiclefooterLayout;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root instead of parent, which
        // bind needs; parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_add_vehicle, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the returned view the layout root in both
            // cases.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the add-vehicle layout, throwing when a view is missing. */
    @NonNull
    public static FragmentAddVehicleBinding bind(@NonNull View rootView) {
        // Every lookup runs before any null check, and each result is cast to its variable's type
        // at assignment, so a view of the wrong class under one of these IDs throws
        // ClassCastException here rather than reaching the check.
        View confirmDialog = ViewBindings.findChildViewById(rootView, R.id.confirmDialog);
        View viewAddVehicle = ViewBindings.findChildViewById(rootView, R.id.viewAddVehicle);
        // confirmVehicleRl is required by the check below even though the constructor does not
        // keep it.
        LinearLayout confirmVehicleRl = ViewBindings.findChildViewById(rootView, R.id.confirmVehicleRl);
        ImageView vehicleImage = ViewBindings.findChildViewById(rootView, R.id.vehicleImage);
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        RelativeLayout addVehiclefooterLayout = ViewBindings.findChildViewById(rootView, R.id.addVehiclefooterLayout);
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rlTop);
        ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, R.id.detailLayout);
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.statusIcon);
        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
        if (confirmDialog == null || viewAddVehicle == null || confirmVehicleRl == null || vehicleImage == null || titleText == null
                || addVehiclefooterLayout == null || container == null || progressBar == null || rlTop == null || detailLayout == null
                || statusIcon == null || statusText == null) {
            // The message names only the layout resource, not which of the twelve views was
            // missing; a layout without statusText fails here exactly as one without confirmDialog
            // does.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.fragment_add_vehicle));
        }
        // The nested binds run only after all checks pass; the cast of rootView throws
        // ClassCastException if the layout root is not a RelativeLayout.
        return new FragmentAddVehicleBinding((RelativeLayout) rootView, FragmentConfimDialogBinding.bind(confirmDialog), confirmVehicleRl, vehicleImage,
                titleText, addVehiclefooterLayout, container, ViewAddVehicleBinding.bind(viewAddVehicle), progressBar, rlTop, detailLayout, statusIcon, statusText);
    }
}
