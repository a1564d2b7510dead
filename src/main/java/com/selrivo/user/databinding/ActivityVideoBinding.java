/*
 * Binds the video layout. bind casts the root to FrameLayout and passes it, with the
 * StyledPlayerView found under player_view, to the private constructor. Both inflate overloads
 * create the tree from R.layout.activity_video, attach it to the parent only on request, and end
 * in bind.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.selrivo.user.bah.R;

/** Binding of activity_video: the full-screen player. */
public final class ActivityVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final StyledPlayerView playerView;

    private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // The generic findViewById result is typed by the constructor's StyledPlayerView
        // parameter. A different view type under player_view therefore fails here with
        // ClassCastException.
        return new ActivityVideoBinding((FrameLayout) rootView, rootView.findViewById(R.id.player_view));
    }
}
