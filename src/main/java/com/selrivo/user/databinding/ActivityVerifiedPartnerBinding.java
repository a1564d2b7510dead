/*
 * Stores one caller-provided root view and returns it unchanged from getRoot; nothing else is
 * bound, inflated or looked up here.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityVerifiedPartnerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public ActivityVerifiedPartnerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
