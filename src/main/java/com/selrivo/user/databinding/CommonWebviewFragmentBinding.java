/*
 * Binds the common web view fragment layout: a ConstraintLayout root, a nested binding for the
 * no-connection panel, and a web view of type LollipopFixedWebView. inflate inflates unattached,
 * optionally adds the view to the parent, and calls bind, which looks both children up by id
 * without checking them.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.LollipopFixedWebView;

public final class CommonWebviewFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutWebviewNoConnectionBinding noConnectionLayout;

    @NonNull
    public final LollipopFixedWebView webView;

    public CommonWebviewFragmentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LayoutWebviewNoConnectionBinding noConnectionLayout,
            @NonNull LollipopFixedWebView webView) {
        this.rootLayout = rootLayout;
        this.noConnectionLayout = noConnectionLayout;
        this.webView = webView;
        // noConnection is set to the same binding object as noConnectionLayout, so both names
        // always refer to one panel.
        this.noConnection = noConnectionLayout;
    }

    /** The no-connection panel, under the name the fragment reads. */
    @NonNull
    public final LayoutWebviewNoConnectionBinding noConnection;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_webview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonWebviewFragmentBinding bind(@NonNull View rootView) {
        // The findViewById results go straight into the nested bind and the constructor with no
        // null check.
        return new CommonWebviewFragmentBinding((ConstraintLayout) rootView,
                LayoutWebviewNoConnectionBinding.bind(rootView.findViewById(R.id.no_connection)),
                rootView.findViewById(R.id.web_view));
    }

}
