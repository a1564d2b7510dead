/*
 * Binds the society info centre layout: a coordinator root with an app bar, a content container, a
 * scroll view, a nested header binding, a swipe-refresh layout and a progress view. inflate
 * inflates the layout, optionally attaches it, and looks up each child by id into an array. It
 * then builds the instance from the array slots and sets progressIndicator after the constructor
 * returns.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.progress.progressview.ProgressView;
import com.selrivo.user.bah.R;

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
     * Stores the arguments; progressIndicator is not among them, so an instance made here keeps a
     * null progressIndicator until the caller assigns it.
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
        this.contentContainer = contentContainer;
    }

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Shows how far the header has collapsed.
     */
    public ProgressView progressIndicator;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySocietyInfoCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_society_info_centre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // ids and views share indices, so fragmentContainer's view at index 1 becomes
        // contentContainer, and societyHeader's at index 3 goes to
        // SocietyInfoCentreHeaderBinding.bind.
        int[] ids = {R.id.appBar, R.id.fragmentContainer, R.id.scrollContainer, R.id.societyHeader, R.id.swipeRefresh,
                R.id.progressIndicator};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Checks the children of root, not root itself; the first id not found stops the loop,
            // with its full resource name in the message.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        ActivitySocietyInfoCentreBinding binding = new ActivitySocietyInfoCentreBinding((CoordinatorLayout) root,
                (AppBarLayout) views[0], (FrameLayout) views[1], (NestedScrollView) views[2],
                SocietyInfoCentreHeaderBinding.bind(views[3]), (SwipeRefreshLayout) views[4]);
        // progressIndicator is non-final and outside the constructor, so it is assigned here; the
        // loop has already checked that views[5] is non-null.
        binding.progressIndicator = (ProgressView) views[5];
        return binding;
    }
}
