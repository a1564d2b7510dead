/*
 * Keeps just the root View of the add-confirmation layout, exposing it through getRoot; no child
 * lookups or inflate method are declared.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SocietyContactAddConfirmationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SocietyContactAddConfirmationBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
