/*
 * Wraps the house_hold_activity layout. inflate creates it with no parent, and bind confirms that
 * a FrameLayout with id fragmentContainer exists below the root before building the binding. Only
 * the ConstraintLayout root is kept, and getRoot returns it.
 */
package com.selrivo.user.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class HouseHoldActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    public HouseHoldActivityBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout) {
        this.constraintLayout = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }

    @NonNull
    public static HouseHoldActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return bind(inflater.inflate(R.layout.house_hold_activity, null, false));
    }

    /** Binds house_hold_activity: the root and the household fragment's container. */
    @NonNull
    public static HouseHoldActivityBinding bind(@NonNull View rootView) {
        // The search covers the views under the root's children but not the root itself, so a root
        // carrying this id would still fail.
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragmentContainer));
        }
        return new HouseHoldActivityBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
