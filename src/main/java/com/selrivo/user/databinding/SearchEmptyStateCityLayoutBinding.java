/*
 * Stores the single root view given to its constructor and returns it from getRoot; it has no
 * inflate or bind and no child fields.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchEmptyStateCityLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SearchEmptyStateCityLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
