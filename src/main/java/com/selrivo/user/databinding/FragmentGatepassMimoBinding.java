/*
 * Wraps a single root view; getRoot returns the instance passed at construction, and no child view
 * is located or checked.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentGatepassMimoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public FragmentGatepassMimoBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
