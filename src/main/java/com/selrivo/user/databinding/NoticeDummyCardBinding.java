/*
 * Holds a single root view given by the caller and hands it back from getRoot; no child views are
 * looked up, and there is no inflate or bind.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NoticeDummyCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public NoticeDummyCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
