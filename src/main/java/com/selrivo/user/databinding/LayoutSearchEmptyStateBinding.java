/*
 * Binds layout_search_empty_state, a ConstraintLayout root with an empty-state text and a
 * fill-address text. There is no inflate here. bind takes an already inflated root, looks up both
 * texts by id and passes them to the private constructor, which stores them with the root.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

/**
 * Binding of layout_search_empty_state: the no-result text and the fill-address action.
 */
public final class LayoutSearchEmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView emptyStateText;
    @NonNull
    public final AppCompatTextView fillAddressCta;

    private LayoutSearchEmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView emptyStateText,
                                          @NonNull AppCompatTextView fillAddressCta) {
        this.rootView = rootView;
        this.emptyStateText = emptyStateText;
        this.fillAddressCta = fillAddressCta;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchEmptyStateBinding bind(@NonNull View rootView) {
        // Both lookups use the root's findViewById, so the texts can sit at any depth under the
        // root; the root element must be a ConstraintLayout or the cast throws ClassCastException.
        return new LayoutSearchEmptyStateBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.empty_state_text), rootView.findViewById(R.id.fill_address_cta));
    }
}
