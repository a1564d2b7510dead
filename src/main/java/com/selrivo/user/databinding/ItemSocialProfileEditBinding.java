/*
 * A private constructor keeps a plain View as root for the social profile edit item, and getRoot
 * returns it as is.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSocialProfileEditBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemSocialProfileEditBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
