package com.selrivo.user.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WebView container;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final Toolbar titleBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * The ImageView, AppCompatImageView and LinearLayout arguments are accepted but not stored, so
     * this binding exposes no field for them.
     */
    public ActivityAddViewBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView imageView,
        @NonNull AppCompatImageView appCompatImageView,
        @NonNull ProgressBar progressbar,
        @NonNull Toolbar titleBar,
        @NonNull LinearLayout linearLayout,
        @NonNull AppCompatTextView titleText,
        @NonNull WebView container,
        @NonNull WebView webView) {
        this.rootView = rootView;
        // container and webView are both WebViews and are easy to swap. They are assigned by name,
        // and their positions differ in the parameter list.
        this.container = container;
        this.progressbar = progressbar;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.webView = webView;
    }
}
