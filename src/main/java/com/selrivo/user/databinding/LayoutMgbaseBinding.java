package com.selrivo.user.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The root is a RelativeLayout, so getRoot returns that type rather than a ConstraintLayout.
 */
public final class LayoutMgbaseBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout baseLayout;

    /**
     * errorScreen and lytSearchBar are nested bindings. Reach their views through them, not
     * through this class.
     */
    @NonNull
    public final LayoutErrorScreenBinding errorScreen;

    @NonNull
    public final LayoutSearchBarBinding lytSearchBar;

    @NonNull
    public final Toolbar mainToolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * appbar and titleViewContainer are accepted but not stored. The title text is reachable only
     * through toolbarTitle.
     */
    public LayoutMgbaseBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull RelativeLayout baseLayout,
            @NonNull LayoutErrorScreenBinding errorScreen,
            @NonNull LayoutSearchBarBinding lytSearchBar,
            @NonNull TextView titleViewContainer,
            @NonNull Toolbar mainToolbar,
            @NonNull TextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.baseLayout = baseLayout;
        this.errorScreen = errorScreen;
        this.lytSearchBar = lytSearchBar;
        this.mainToolbar = mainToolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
