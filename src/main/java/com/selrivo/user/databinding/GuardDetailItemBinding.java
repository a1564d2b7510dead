/*
 * Inflates the guard_detail_item layout and gathers its image and text views into public final
 * fields. inflate creates the view tree, attaches it if asked, then looks up six ids in a fixed
 * order. The resulting array positions line up with the constructor parameters after the root. A
 * missing id ends the call with a NullPointerException that names it.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

public final class GuardDetailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final AppCompatImageView appCompatImageView2;
    @NonNull
    public final CircularImageView circularImageView;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView2;

    public GuardDetailItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull Guideline guideline, @NonNull CircularImageView circularImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.constraintLayout = constraintLayout;
        this.appCompatImageView = appCompatImageView;
        this.appCompatImageView2 = appCompatImageView2;
        this.circularImageView = circularImageView;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
    }

    /**
     * Narrows the return type to ConstraintLayout, giving back the inflated root unchanged.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }

    @NonNull
    public static GuardDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // for that parent without adding it; attaching is done just below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.guard_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // views[0] through views[5] are cast by position below, so inserting an id here shifts
        // every later cast; the guideline at index 2 is checked for presence like the others.
        int[] ids = {R.id.appCompatImageView, R.id.appCompatImageView2, R.id.guideline, R.id.circularImageView,
                R.id.appCompatTextView, R.id.appCompatTextView2};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches through the root's children, so the root itself never
            // counts as a match for one of these ids.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new GuardDetailItemBinding((ConstraintLayout) root, (AppCompatImageView) views[0],
                (AppCompatImageView) views[1], (Guideline) views[2], (CircularImageView) views[3],
                (AppCompatTextView) views[4], (AppCompatTextView) views[5]);
    }
}
