/*
 * Binds the base screen layout: a toolbar with its title, the base container, and two included
 * layouts wrapped in their own binding classes. inflate builds the view tree from
 * R.layout.layout_mgbase and hands it to bind. bind looks up seven views, checks them together and
 * constructs the binding.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selrivo.user.bah.R;

public final class LayoutMgbaseBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout baseLayout;

    @NonNull
    public final LayoutErrorScreenBinding errorScreen;

    @NonNull
    public final LayoutSearchBarBinding lytSearchBar;

    @NonNull
    public final Toolbar mainToolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * appbar and titleViewContainer are received but no field keeps them, so they only have to
     * exist for bind to succeed.
     */
    public LayoutMgbaseBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull RelativeLayout baseLayout,
            @NonNull LayoutErrorScreenBinding errorScreen,
            @NonNull LayoutSearchBarBinding lytSearchBar,
            @NonNull TextView titleViewContainer,
            @NonNull Toolbar mainToolbar,
            @NonNull TextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.baseLayout = baseLayout;
        this.errorScreen = errorScreen;
        this.lytSearchBar = lytSearchBar;
        this.mainToolbar = mainToolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMgbaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached, and
        // its layout_ attributes are not resolved against any parent; the caller places getRoot
        // where it is needed.
        return bind(inflater.inflate(R.layout.layout_mgbase, null, false));
    }

    @NonNull
    public static LayoutMgbaseBinding bind(@NonNull View rootView) {
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
        RelativeLayout baseLayout = ViewBindings.findChildViewById(rootView, R.id.baseLayout);
        View errorScreen = ViewBindings.findChildViewById(rootView, R.id.errorScreen);
        View lytSearchBar = ViewBindings.findChildViewById(rootView, R.id.lytSearchBar);
        TextView titleViewContainer = ViewBindings.findChildViewById(rootView, R.id.titleViewContainer);
        Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, R.id.mainToolbar);
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
        // All seven lookups run before this single check, so any missing view gives the same
        // message with no id, unlike the per-view messages in the other bindings here.
        if (appbar == null || baseLayout == null || errorScreen == null || lytSearchBar == null
                || titleViewContainer == null || mainToolbar == null || toolbarTitle == null) {
            throw new NullPointerException("Missing required view in layout_mgbase");
        }
        // errorScreen and lytSearchBar are the roots of included layouts, so each is bound by its
        // own binding class before construction; the root is cast to RelativeLayout.
        return new LayoutMgbaseBinding((RelativeLayout) rootView, appbar, baseLayout,
                LayoutErrorScreenBinding.bind(errorScreen), LayoutSearchBarBinding.bind(lytSearchBar),
                titleViewContainer, mainToolbar, toolbarTitle);
    }
}
