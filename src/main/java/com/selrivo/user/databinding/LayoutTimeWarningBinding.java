/*
 * Binds a ConstraintLayout-rooted time warning made of an icon, ivWarningTime, and a text,
 * tvWarningTime. bind requires both and throws an exception naming the first one absent. Otherwise
 * it builds the binding, which stores both children and the root.
 * LayoutPreapproveFrequentBinding.bind uses it on its included warning view.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class LayoutTimeWarningBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivWarningTime;
    @NonNull
    public final AppCompatTextView tvWarningTime;

    public LayoutTimeWarningBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivWarningTime, @NonNull AppCompatTextView tvWarningTime) {
        this.rootView = rootView;
        this.ivWarningTime = ivWarningTime;
        this.tvWarningTime = tvWarningTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * LayoutPreapproveFrequentBinding calls this for its included warning. An exception thrown
     * here therefore surfaces from that outer bind, naming ivWarningTime or tvWarningTime.
     */
    @NonNull
    public static LayoutTimeWarningBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ivWarningTime;
            AppCompatImageView ivWarningTime = ViewBindings.findChildViewById(rootView, id);
            if (ivWarningTime != null) {
                id = R.id.tvWarningTime;
                AppCompatTextView tvWarningTime = ViewBindings.findChildViewById(rootView, id);
                if (tvWarningTime != null) {
                    // The root cast runs last, so a root that is not a ConstraintLayout throws
                    // ClassCastException only when both children exist.
                    return new LayoutTimeWarningBinding((ConstraintLayout) rootView, ivWarningTime,
                            tvWarningTime);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
