/*
 * Holds one caller-supplied root view and returns it from getRoot; there is no inflate or bind,
 * and no child view is looked up.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResidencySizeSelectionFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public ResidencySizeSelectionFragmentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
