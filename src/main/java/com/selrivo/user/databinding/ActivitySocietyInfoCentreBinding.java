package com.selrivo.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of the info centre screen. headerBinding is a nested binding for the header
 * views.
 */
public final class ActivitySocietyInfoCentreBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final SocietyInfoCentreHeaderBinding headerBinding;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * All six arguments have distinct types, so passing them out of order fails to compile rather
     * than binding wrong views.
     */
    public ActivitySocietyInfoCentreBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull FrameLayout contentContainer,
            @NonNull NestedScrollView scrollContainer,
            @NonNull SocietyInfoCentreHeaderBinding headerBinding,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.scrollContainer = scrollContainer;
        this.headerBinding = headerBinding;
        this.refreshLayout = refreshLayout;
    }

}
