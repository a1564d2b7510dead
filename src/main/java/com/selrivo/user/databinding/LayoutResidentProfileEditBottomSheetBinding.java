/*
 * Holds a root view given by the caller and returns it from getRoot. It looks up no children and
 * stores nothing else.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutResidentProfileEditBottomSheetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public LayoutResidentProfileEditBottomSheetBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
