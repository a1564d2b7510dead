package com.selrivo.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding with a CoordinatorLayout root. viewFlatSelectionBinding is a nested binding, not a view,
 * so its children are reached through it.
 */
public final class HomeActivityBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final BottomAppBar bottomAppBar;
    @NonNull
    public final BottomNavigationView bottomNavigationView;
    @NonNull
    public final AppCompatImageView appCompatImageView2;
    @NonNull
    public final ViewPager2 viewPager2;
    @NonNull
    public final ViewFlatSelectionBinding viewFlatSelectionBinding;
    @NonNull
    public final AppCompatImageView appCompatImageView3;
    @NonNull
    public final AppCompatImageView appCompatImageView4;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView textView2;

    /**
     * appBarLayout and coordinatorLayout2 are accepted but not stored. coordinatorLayout2 has the
     * same type as the root argument, so only the first CoordinatorLayout becomes the root.
     * Swapping the two still compiles without error.
     */
    public HomeActivityBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ViewPager2 viewPager2, @NonNull ViewFlatSelectionBinding viewFlatSelectionBinding, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull Toolbar toolbar, @NonNull TextView textView2) {
        this.coordinatorLayout = coordinatorLayout;
        this.appCompatImageView = appCompatImageView;
        this.textView = textView;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigationView = bottomNavigationView;
        this.appCompatImageView2 = appCompatImageView2;
        this.viewPager2 = viewPager2;
        this.viewFlatSelectionBinding = viewFlatSelectionBinding;
        this.appCompatImageView3 = appCompatImageView3;
        this.appCompatImageView4 = appCompatImageView4;
        this.toolbar = toolbar;
        this.textView2 = textView2;
    }

    /**
     * Returns the same object held in the coordinatorLayout field.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.coordinatorLayout;
    }
}
