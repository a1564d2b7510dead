/*
 * Implements ViewBinding without any stored views; getRoot returns null, so there is no root to
 * attach.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemLayoutChangeBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return null;
    }
}
