/*
 * Binds the busy overlay, whose root is the only view it holds. bind casts the root to
 * ConstraintLayout and stores that one object in both fields, so getRoot() and progressBar are the
 * same view. Showing or hiding either one shows or hides the overlay, whether it is reached
 * directly or through an including binding such as lProgress.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

/**
 * Binding of view_progress_bar: the busy overlay, whose root is also its progressBar view.
 */
public final class ViewProgressBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout progressBar;

    /**
     * Public, so direct callers could pass two different views; bind always passes the same one
     * twice.
     */
    public ViewProgressBarBinding(ConstraintLayout rootView, ConstraintLayout progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewProgressBarBinding bind(View rootView) {
        // There is no id lookup; the root itself is the progressBar, and a root that is not a
        // ConstraintLayout throws ClassCastException.
        ConstraintLayout progressBar = (ConstraintLayout) rootView;
        return new ViewProgressBarBinding(progressBar, progressBar);
    }
}
