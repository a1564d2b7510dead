/*
 * A private constructor keeps the LinearLayout root of a temperature history item, and getRoot
 * returns that instance with no child views held.
 */
package com.selrivo.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTemperatureHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemTemperatureHistoryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
