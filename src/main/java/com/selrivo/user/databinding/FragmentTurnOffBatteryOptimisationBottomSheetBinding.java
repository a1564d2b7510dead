/*
 * Wraps a view tree inflated from fragment_turn_off_battery_optimisation_bottom_sheet and exposes
 * a ViewPager2, three image views and three text views as final fields. Both inflate overloads end
 * in bind, and bind ends in the private constructor. That constructor resolves every field once by
 * id against the root. getRoot hands back that same root, so the fields and the root describe one
 * tree.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.selrivo.user.bah.R;

/**
 * Holds the views of fragment_turn_off_battery_optimisation_bottom_sheet that the code uses.
 */
public final class FragmentTurnOffBatteryOptimisationBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final AppCompatImageView one;

    @NonNull
    public final AppCompatImageView two;

    @NonNull
    public final AppCompatImageView three;

    @NonNull
    public final AppCompatTextView step;

    @NonNull
    public final AppCompatTextView stepDesc;

    @NonNull
    public final AppCompatTextView turnOffBattery;

    /**
     * Lookups run only here, so a view added to or swapped into the tree later is not reflected in
     * these fields; findViewById also matches the root itself, not just its descendants.
     */
    private FragmentTurnOffBatteryOptimisationBottomSheetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        viewPager2 = rootView.findViewById(R.id.view_pager2);
        one = rootView.findViewById(R.id.one);
        two = rootView.findViewById(R.id.two);
        three = rootView.findViewById(R.id.three);
        step = rootView.findViewById(R.id.step);
        stepDesc = rootView.findViewById(R.id.step_desc);
        turnOffBattery = rootView.findViewById(R.id.turn_off_battery);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTurnOffBatteryOptimisationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTurnOffBatteryOptimisationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while the view stays detached. Attaching then happens explicitly below, so
        // attachToParent true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_turn_off_battery_optimisation_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTurnOffBatteryOptimisationBottomSheetBinding bind(@NonNull View rootView) {
        // The layout's root element must be a LinearLayout; any other root type makes this cast
        // throw ClassCastException.
        return new FragmentTurnOffBatteryOptimisationBottomSheetBinding((LinearLayout) rootView);
    }
}
