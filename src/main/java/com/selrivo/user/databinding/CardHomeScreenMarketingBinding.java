/*
 * Keeps a single caller-supplied root view and returns it from getRoot; no child lookups, inflate
 * or bind methods appear here.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardHomeScreenMarketingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public CardHomeScreenMarketingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
