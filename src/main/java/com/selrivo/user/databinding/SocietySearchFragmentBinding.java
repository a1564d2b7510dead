/*
 * Holds only the root View of the society search fragment; no children are bound, and the
 * constructor is the sole way to create it.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SocietySearchFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SocietySearchFragmentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
