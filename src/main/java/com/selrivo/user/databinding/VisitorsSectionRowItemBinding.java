/*
 * Wraps an already inflated view with no child lookups; getRoot returns the same view that was
 * passed to the constructor.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VisitorsSectionRowItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public VisitorsSectionRowItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
