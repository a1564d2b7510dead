/*
 * Binds the fragment_turn_off_battery layout. inflate builds it and bind casts its root to
 * ConstraintLayout. The constructor then finds the step image, step text and step description once
 * so callers can fill in a step, and getRoot returns the root.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.selrivo.user.bah.R;

/**
 * Holds the views of fragment_turn_off_battery that the code uses.
 */
public final class FragmentTurnOffBatteryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView stepImage;

    @NonNull
    public final AppCompatTextView step;

    @NonNull
    public final AppCompatTextView stepDesc;

    /**
     * Lookups use findViewById on the root, which returns null for an id not in the tree; the
     * fields keep whatever is returned.
     */
    private FragmentTurnOffBatteryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        stepImage = rootView.findViewById(R.id.step_image);
        step = rootView.findViewById(R.id.step);
        stepDesc = rootView.findViewById(R.id.step_desc);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTurnOffBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTurnOffBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs for its
        // cast. Attaching, when requested, is done by addView on a parent that must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_turn_off_battery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTurnOffBatteryBinding bind(@NonNull View rootView) {
        return new FragmentTurnOffBatteryBinding((ConstraintLayout) rootView);
    }
}
