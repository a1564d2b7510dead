/*
 * Binds an already inflated empty-search-result layout and fails fast when a required child is
 * missing. bind looks up four children in a fixed order. It casts the root itself to
 * RelativeLayout and passes it twice to the constructor. The constructor keeps only the root, the
 * empty-state text, that same root again as id, and the no-result text.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class SearchEmptyStateLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView emptyStateText;

    @NonNull
    public final RelativeLayout id;

    @NonNull
    public final AppCompatTextView textNoResultFound;

    /**
     * emptyIcon and topLayout are received but not stored, and rl and id2 are the same view when
     * the call comes from bind.
     */
    public SearchEmptyStateLayoutBinding(@NonNull RelativeLayout rl, @NonNull AppCompatImageView emptyIcon, @NonNull AppCompatTextView emptyStateText, @NonNull RelativeLayout id2, @NonNull AppCompatTextView textNoResultFound2, @NonNull RelativeLayout topLayout2) {
        this.rootView = rl;
        this.emptyStateText = emptyStateText;
        this.id = id2;
        this.textNoResultFound = textNoResultFound2;
    }

    @NonNull
    public static SearchEmptyStateLayoutBinding bind(@NonNull View rootView2) {
        // i holds the id of the view being looked up, so the error names the first missing one
        int i = R.id.empty_icon;
        AppCompatImageView empty_icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, i);
        if (empty_icon != null) {
            int i2 = R.id.empty_state_text;
            AppCompatTextView empty_state_text = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, i2);
            if (empty_state_text != null) {
                // The root doubles as the id view, so a root that is not a RelativeLayout throws
                // ClassCastException here, before the remaining lookups run.
                RelativeLayout id2 = (RelativeLayout) rootView2;
                int i3 = R.id.text_no_result_found;
                AppCompatTextView text_no_result_found = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, i3);
                if (text_no_result_found != null) {
                    int i4 = R.id.top_layout;
                    RelativeLayout top_layout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i4);
                    if (top_layout != null) {
                        return new SearchEmptyStateLayoutBinding(id2, empty_icon, empty_state_text, id2, text_no_result_found, top_layout);
                    }
                    // Reaching this line means only top_layout was missing, so i takes its id;
                    // each else branch does the same for its own lookup, e.g. a missing
                    // empty_state_text leaves i equal to R.id.empty_state_text for the message.
                    i = i4;
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        String resourceName = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
