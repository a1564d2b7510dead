/*
 * Wraps a root view that is already inflated so it can be passed where a ViewBinding is expected;
 * callers inflate the layout themselves.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityApproveNewResidentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public ActivityApproveNewResidentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
