/*
 * Wraps the tracker_item FrameLayout root and its one image view. Both inflate overloads end in
 * bind, which only casts the root. The constructor does the single child lookup.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.selrivo.user.bah.R;

/**
 * Holds the views of tracker_item that the code uses.
 */
public final class TrackerItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView trackerImageView;

    private TrackerItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The lookup happens here rather than in bind, and findViewById's result is stored without
        // a check.
        trackerImageView = rootView.findViewById(R.id.tracker_image_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A convenience form that uses no parent and never attaches, so the root's layout params
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tracker_item, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackerItemBinding bind(@NonNull View rootView) {
        // Casts the root to FrameLayout; any other root type throws ClassCastException.
        return new TrackerItemBinding((FrameLayout) rootView);
    }
}
