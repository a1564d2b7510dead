/*
 * Inflates the security guard item layout and returns a binding to its root, its RecyclerView list
 * and its no-timings text. The lookups happen inside inflate itself, since there is no separate
 * bind method. A missing child aborts with a NullPointerException that names it.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SecurityGuardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvImageTextList;

    @NonNull
    public final AppCompatTextView tvNoTimings;

    public SecurityGuardItemBinding(@NonNull ConstraintLayout rootView2, @NonNull RecyclerView rvImageTextList2, @NonNull AppCompatTextView tvNoTimings2) {
        this.rootView = rootView2;
        this.rvImageTextList = rvImageTextList2;
        this.tvNoTimings = tvNoTimings2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecurityGuardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the parent shape the root's layout params, while
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.security_guard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is overwritten before each lookup, so at the throw it names the one that failed:
        // tvNoTimings if the list was found but the text was not.
        int id = R.id.rvImageTextList;
        RecyclerView list = ViewBindings.findChildViewById(root, id);
        if (list != null) {
            id = R.id.tvNoTimings;
            AppCompatTextView gate = ViewBindings.findChildViewById(root, id);
            if (gate != null) {
                return new SecurityGuardItemBinding((ConstraintLayout) root, list, gate);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
