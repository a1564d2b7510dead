package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.LollipopFixedWebView;

/**
 * Holds the web view and the nested no-connection binding under one root. All three arguments
 * differ in type, so order errors fail to compile.
 */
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
    }

}
