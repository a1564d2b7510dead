package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the directory catalog layout. searchEmptyState and p2pSwitch are nested
 * bindings whose own fields reach further views.
 */
public final class ActivityResDirCatalogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RecyclerView resultsRecycler;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final Group groupPrimary;

    @NonNull
    public final Group groupSecondary;

    @NonNull
    public final SearchEmptyStateLayoutBinding searchEmptyState;

    @NonNull
    public final LayoutP2pCallingSwitchBinding p2pSwitch;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final View dividerView;

    /**
     * Arguments are positional. The two RecyclerViews, the two Groups and the two AppCompatButtons
     * each share a type, so swapping a pair at the call site compiles and binds the wrong views.
     */
    public ActivityResDirCatalogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton actionButton,
            @NonNull RecyclerView resultsRecycler,
            @NonNull NestedScrollView scrollContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout toolbarLayout,
            @NonNull RecyclerView itemsRecycler,
            @NonNull Group groupPrimary,
            @NonNull Group groupSecondary,
            @NonNull ImageView headerImage,
            @NonNull ImageView searchIcon,
            @NonNull ImageView arrowIcon,
            @NonNull SearchEmptyStateLayoutBinding searchEmptyState,
            @NonNull LayoutP2pCallingSwitchBinding p2pSwitch,
            @NonNull TextView titleText,
            @NonNull ImageView closeIcon,
            @NonNull AppCompatButton secondaryButton,
            @NonNull TextView emptyText,
            @NonNull TextView contentText,
            @NonNull View overlayBackground,
            @NonNull View progressOverlay,
            @NonNull View dividerView) {
        // No argument is checked for null. @NonNull only guides tooling.
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.resultsRecycler = resultsRecycler;
        this.scrollContainer = scrollContainer;
        this.toolbarLayout = toolbarLayout;
        this.itemsRecycler = itemsRecycler;
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.searchEmptyState = searchEmptyState;
        this.p2pSwitch = p2pSwitch;
        this.secondaryButton = secondaryButton;
        this.emptyText = emptyText;
        // dividerView takes the last argument, not overlayBackground or progressOverlay, even
        // though those are also Views.
        this.dividerView = dividerView;
    }

}
