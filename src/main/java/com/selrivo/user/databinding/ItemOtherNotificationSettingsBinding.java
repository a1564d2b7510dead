/*
 * A private constructor keeps the ConstraintLayout root of an other-notification settings item,
 * and getRoot returns exactly that instance. No child views are looked up or held.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemOtherNotificationSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemOtherNotificationSettingsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
