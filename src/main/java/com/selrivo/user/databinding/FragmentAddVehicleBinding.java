package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the add-vehicle screen. Each field is final and set once in the constructor.
 */
public final class FragmentAddVehicleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FragmentConfimDialogBinding confirmDialog;

    @NonNull
    public final ImageView vehicleImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ViewAddVehicleBinding viewAddVehicle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView statusText;

    /**
     * confirmVehicleRl, addVehiclefooterLayout and rlTop are accepted but not stored. Arguments
     * are positional and several share a type (three RelativeLayouts, two ConstraintLayouts, two
     * ImageViews), so a swapped pair still compiles and binds the wrong view.
     */
    public FragmentAddVehicleBinding(@NonNull RelativeLayout rootView, @NonNull FragmentConfimDialogBinding confirmDialog, @NonNull LinearLayout confirmVehicleRl, @NonNull ImageView vehicleImage, @NonNull AppCompatTextView titleText, @NonNull RelativeLayout addVehiclefooterLayout, @NonNull ConstraintLayout container, @NonNull ViewAddVehicleBinding viewAddVehicle, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTop, @NonNull ConstraintLayout detailLayout, @NonNull ImageView closeIcon, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.confirmDialog = confirmDialog;
        this.vehicleImage = vehicleImage;
        this.titleText = titleText;
        this.container = container;
        this.viewAddVehicle = viewAddVehicle;
        this.progressBar = progressBar;
        this.detailLayout = detailLayout;
        this.closeIcon = closeIcon;
        this.statusText = statusText;
    }

}
