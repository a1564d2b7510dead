/*
 * A reduced error screen binding. bind requires only the progress_bar child under a RelativeLayout
 * root and throws a NullPointerException naming that id when it is absent. contentLayout and
 * rootLayout both end up as that same root.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class LayoutErrorScreenFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout contentLayout;

    /** The root view, under the name the pre-approval screens use. */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * flContainer is checked by bind but not stored; rlMain and rootView are the same view when
     * built by bind.
     */
    public LayoutErrorScreenFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar flContainer, @NonNull RelativeLayout rlMain) {
        this.contentLayout = rlMain;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // contentLayout is the root itself when built by bind, so this returns the same object as
        // rootLayout.
        return contentLayout;
    }

    @NonNull
    public static LayoutErrorScreenFragmentBinding bind(@NonNull View rootView) {
        // id is set before the lookup so the throw below can name progress_bar.
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar flContainer = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (flContainer != null) {
                RelativeLayout rlMain = (RelativeLayout) rootView;
                return new LayoutErrorScreenFragmentBinding((RelativeLayout) rootView, flContainer, rlMain);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
