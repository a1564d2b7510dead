/*
 * Binds the feed layout: inflate creates it with no parent and passes the root to bind, which
 * finds two views by id and fails if either is absent.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrivo.user.bah.R;

/** Binding of activity_feed: the feed fragment's container and the pre-approve button. */
public final class ActivityFeedBinding implements ViewBinding {
    /**
     * These fields carry no nullness annotations, but the private constructor is reached only from
     * bind after both views are checked, so neither field is ever null.
     */
    private final CoordinatorLayout rootView;

    public final FloatingActionButton fabPreApprove;

    public final FrameLayout fragmentContainer;

    private ActivityFeedBinding(CoordinatorLayout rootView, FloatingActionButton fabPreApprove,
                                FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fabPreApprove = fabPreApprove;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_feed, null, false));
    }

    public static ActivityFeedBinding bind(View rootView) {
        // id is reassigned before each lookup so that the message names the missing view. A
        // missing fabPreApprove fails the first check, and fragmentContainer is then never looked
        // up.
        int id = R.id.fabPreApprove;
        FloatingActionButton fabPreApprove = ViewBindings.findChildViewById(rootView, id);
        if (fabPreApprove != null) {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                // The cast requires the root to be a CoordinatorLayout.
                return new ActivityFeedBinding((CoordinatorLayout) rootView, fabPreApprove, fragmentContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
