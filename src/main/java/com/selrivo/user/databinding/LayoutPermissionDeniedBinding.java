/*
 * Holds the permission-denied layout's root RelativeLayout and its allow button; there is no bind
 * method, so the views arrive through the constructor.
 */
package com.selrivo.user.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPermissionDeniedBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button permissionAllow;

    /**
     * Of the seven views passed in, only the root and permissionAllow are stored; the description,
     * title, image and inner layouts cannot be reached afterwards.
     */
    public LayoutPermissionDeniedBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button permissionAllow,
            @NonNull RelativeLayout permissionDenied,
            @NonNull TextView tvPermissionDescription,
            @NonNull TextView tvPermissionErrorTitle,
            @NonNull ImageView tvPermissionImage,
            @NonNull LinearLayout tvPermissionLayout
    ) {
        this.rootView = rootView;
        this.permissionAllow = permissionAllow;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
