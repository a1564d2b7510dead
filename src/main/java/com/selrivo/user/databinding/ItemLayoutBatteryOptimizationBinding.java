/*
 * Binds item_layout_battery_optimization, whose FrameLayout root holds one AppCompatImageView.
 * inflate delegates to bind, and bind to the private constructor, which finds the image view once
 * by id and keeps the root for getRoot.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.selrivo.user.bah.R;

/**
 * Holds the views of item_layout_battery_optimization that the code uses.
 */
public final class ItemLayoutBatteryOptimizationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The lookup runs once; replacing the image view in the tree later leaves this field pointing
     * at the old one.
     */
    private ItemLayoutBatteryOptimizationBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        imageView = rootView.findViewById(R.id.image_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutBatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutBatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching so the root takes the parent's layout params;
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_layout_battery_optimization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutBatteryOptimizationBinding bind(@NonNull View rootView) {
        // The item's root element must be a FrameLayout or this cast throws ClassCastException.
        return new ItemLayoutBatteryOptimizationBinding((FrameLayout) rootView);
    }
}
