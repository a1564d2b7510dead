/*
 * Wraps an inflated preapproval option layout, whose root must be a ConstraintLayout, and exposes
 * four of its views as fields. The static bind looks up six children by id in a fixed order. It
 * stops at the first one that is absent and throws an exception naming it. When all six are found
 * it passes them to the constructor, which stores the root and three of the children, and getRoot
 * hands the stored root back.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class LayoutPreapprovalOptionBinding implements ViewBinding {

    /**
     * Takes all six children that bind found but keeps only allowFrequentCL, allowOnceLabel and
     * labelOption. allowRegular and both dividers are only checked for presence by bind and are
     * then dropped.
     */
    public LayoutPreapprovalOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout allowFrequentCL, @NonNull TextView allowOnceLabel,
            @NonNull TextView allowRegular, @NonNull View divider1, @NonNull View divider2,
            @NonNull TextView labelOption) {
        this.rootLayout = rootView;
        this.allowFrequentLayout = allowFrequentCL;
        this.allowOnceLabel = allowOnceLabel;
        this.labelOption = labelOption;
    }

    @NonNull
    public static LayoutPreapprovalOptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A missing view either breaks out of this labelled block or falls through the nested ifs.
        // Both routes end at the throw below, with id still holding the lookup that failed.
        missingId: {
            id = R.id.allowFrequentCL;
            ConstraintLayout allowFrequentCL = ViewBindings.findChildViewById(rootView, id);
            if (allowFrequentCL != null) {
                id = R.id.allowOnceLabel;
                TextView allowOnceLabel = ViewBindings.findChildViewById(rootView, id);
                if (allowOnceLabel != null) {
                    id = R.id.allowRegular;
                    TextView allowRegular = ViewBindings.findChildViewById(rootView, id);
                    if (allowRegular != null) {
                        id = R.id.divider1;
                        View divider1 = ViewBindings.findChildViewById(rootView, id);
                        if (divider1 == null) {
                            break missingId;
                        }
                        id = R.id.divider2;
                        View divider2 = ViewBindings.findChildViewById(rootView, id);
                        if (divider2 == null) {
                            break missingId;
                        }
                        id = R.id.labelOption;
                        TextView labelOption = ViewBindings.findChildViewById(rootView, id);
                        if (labelOption != null) {
                            // The root is cast only here, after every child was found, so a root
                            // that is not a ConstraintLayout throws ClassCastException rather than
                            // the missing-view message.
                            return new LayoutPreapprovalOptionBinding((ConstraintLayout) rootView,
                                    allowFrequentCL, allowOnceLabel, allowRegular, divider1, divider2,
                                    labelOption);
                        }
                    }
                }
            }
        }
        // Example: if divider2 is absent, id is R.id.divider2 when control reaches this line, so
        // the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout allowFrequentLayout;

    @NonNull
    public final TextView allowOnceLabel;

    @NonNull
    public final TextView labelOption;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
