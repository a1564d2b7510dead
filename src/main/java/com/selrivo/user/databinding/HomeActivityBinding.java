/*
 * Builds a binding over the home_activity layout, whose CoordinatorLayout root holds a toolbar,
 * icon views, a bottom bar with navigation and a ViewPager2. The one-argument inflate delegates to
 * the three-argument one with no parent. That method inflates the tree and hands it to bind. bind
 * resolves thirteen ids in order and passes them, cast by position, to the constructor. The view
 * at flat_selection is wrapped by ViewFlatSelectionBinding.bind instead of being kept as a plain
 * view.
 */
package com.selrivo.user.databinding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrivo.user.bah.R;

public final class HomeActivityBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppCompatImageView adminConsole;
    @NonNull
    public final TextView adminNotifyDot;
    @NonNull
    public final BottomAppBar bottomAppBar;
    @NonNull
    public final BottomNavigationView bottomNavigationView;
    @NonNull
    public final AppCompatImageView chatIcon;
    @NonNull
    public final ViewPager2 viewPager2;
    @NonNull
    public final ViewFlatSelectionBinding viewFlatSelectionBinding;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final AppCompatImageView settingsIcon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvChatCount;

    public HomeActivityBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView adminConsole, @NonNull TextView adminNotifyDot, @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView, @NonNull AppCompatImageView chatIcon, @NonNull ViewPager2 viewPager2, @NonNull ViewFlatSelectionBinding viewFlatSelectionBinding, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull AppCompatImageView searchIcon, @NonNull AppCompatImageView settingsIcon, @NonNull Toolbar toolbar, @NonNull TextView tvChatCount) {
        this.coordinatorLayout = coordinatorLayout;
        this.adminConsole = adminConsole;
        this.adminNotifyDot = adminNotifyDot;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigationView = bottomNavigationView;
        this.chatIcon = chatIcon;
        this.viewPager2 = viewPager2;
        this.viewFlatSelectionBinding = viewFlatSelectionBinding;
        this.searchIcon = searchIcon;
        this.settingsIcon = settingsIcon;
        this.toolbar = toolbar;
        this.tvChatCount = tvChatCount;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.coordinatorLayout;
    }

    /**
     * Uses no parent and never attaches, so the returned root has no parent and can be added
     * anywhere later.
     */
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_activity, parent, false);
        // parent is dereferenced only here, so a null parent is accepted unless attachToParent is
        // true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Looks up each view of home_activity by id; a missing one fails with its id name. */
    @NonNull
    public static HomeActivityBinding bind(@NonNull View rootView) {
        // Index i of this array pairs with views[i] in the constructor call below. For example,
        // content_pager is index 6 and becomes the ViewPager2. Reordering ids without reordering
        // the casts would throw ClassCastException or bind the wrong view.
        int[] ids = {R.id.admin_console, R.id.admin_notify_dot, R.id.app_bar, R.id.bottom_app_bar, R.id.bottom_navigation,
                R.id.chat_icon, R.id.content_pager, R.id.flat_selection, R.id.main_content, R.id.search_icon, R.id.settings_icon,
                R.id.toolbar, R.id.tv_chat_count};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first absent id, so ids after it are not checked until
                // that one is present.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView is cast to CoordinatorLayout, so a different root type throws here. app_bar and
        // main_content, at indices 2 and 8, must exist and match their cast types even though the
        // constructor keeps no field for them.
        return new HomeActivityBinding((CoordinatorLayout) rootView, (AppCompatImageView) views[0], (TextView) views[1],
                (AppBarLayout) views[2], (BottomAppBar) views[3], (BottomNavigationView) views[4], (AppCompatImageView) views[5],
                (ViewPager2) views[6], ViewFlatSelectionBinding.bind(views[7]), (CoordinatorLayout) views[8],
                (AppCompatImageView) views[9], (AppCompatImageView) views[10], (Toolbar) views[11], (TextView) views[12]);
    }
}
