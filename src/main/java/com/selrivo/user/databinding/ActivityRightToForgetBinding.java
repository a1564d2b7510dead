/*
 * Wraps a root view passed to its public constructor and hands it back from getRoot, with no child
 * fields or inflation helpers.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRightToForgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public ActivityRightToForgetBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
