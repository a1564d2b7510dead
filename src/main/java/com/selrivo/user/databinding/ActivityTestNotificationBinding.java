/*
 * Wraps the test-notification layout, whose FrameLayout root holds one FrameLayout container for
 * fragments. inflate creates the tree and adds it to a parent on request, bind casts the root, and
 * the constructor finds the container once by id.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.selrivo.user.bah.R;

/**
 * Holds the views of activity_test_notification that the code uses.
 */
public final class ActivityTestNotificationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityTestNotificationBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Looked up once here. findViewById also checks the root itself, so the id is matched on
        // the root as well as on its descendants.
        fragmentContainer = rootView.findViewById(R.id.fragment_container);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the layout's own root as the returned view. When attachToParent
        // is true, addView attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_test_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestNotificationBinding bind(@NonNull View rootView) {
        return new ActivityTestNotificationBinding((FrameLayout) rootView);
    }
}
