/*
 * A private constructor stores the LinearLayout root of a notification child settings row, and
 * getRoot hands back that same instance with no lookups or copying.
 */
package com.selrivo.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemNotificationChildSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemNotificationChildSettingsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
