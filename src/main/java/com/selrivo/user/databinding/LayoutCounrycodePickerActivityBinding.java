/*
 * Binds layout_counrycode_picker_activity, a ConstraintLayout root holding one RecyclerView,
 * countryCodeRV. inflate inflates the layout and hands the root to bind. bind checks that the list
 * exists before the private constructor stores it with the root.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

/**
 * Binding of layout_counrycode_picker_activity: the list of dialling codes.
 */
public final class LayoutCounrycodePickerActivityBinding implements ViewBinding {
    /**
     * Fields and parameters carry no nullness annotations; the non-null guarantee for
     * countryCodeRV comes from the check in bind.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView countryCodeRV;

    private LayoutCounrycodePickerActivityBinding(ConstraintLayout rootView, RecyclerView countryCodeRV) {
        this.rootView = rootView;
        this.countryCodeRV = countryCodeRV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists here, so a caller without a parent passes null and
     * false; true requires a non-null parent, as addView is called on it.
     */
    public static LayoutCounrycodePickerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_counrycode_picker_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCounrycodePickerActivityBinding bind(View rootView) {
        RecyclerView countryCodeRV = ViewBindings.findChildViewById(rootView, R.id.countryCodeRV);
        if (countryCodeRV == null) {
            // The message names the layout but not the id; countryCodeRV is the only view bind
            // requires.
            throw new NullPointerException("Missing required view in layout_counrycode_picker_activity");
        }
        // The root element must be a ConstraintLayout or this cast throws ClassCastException.
        return new LayoutCounrycodePickerActivityBinding((ConstraintLayout) rootView, countryCodeRV);
    }
}
