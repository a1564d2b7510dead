/*
 * Binds the activity_res_dir_catalog layout, exposing its buttons, two recycler lists, scroll
 * container, groups, images, text views and two nested layout bindings as fields. The inflate
 * overloads inflate the layout without attaching it, add it to the parent when asked, and call
 * bind. bind fetches each child by id into an array, fails on the first one it can't find, then
 * casts the array entries by position into the constructor. The array order in bind and the
 * constructor's parameter order must stay in step.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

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
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final Group groupPrimary;

    @NonNull
    public final Group groupSecondary;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final SearchEmptyStateLayoutBinding searchEmptyState;

    @NonNull
    public final LayoutP2pCallingSwitchBinding p2pSwitch;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View progressOverlay;

    @NonNull
    public final View dividerView;

    /**
     * Arguments are positional, and several neighbours share a type (two RecyclerViews, two
     * Groups, runs of ImageViews and TextViews). Reordering them here without reordering the casts
     * in bind still compiles but wires fields to the wrong views.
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
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.resultsRecycler = resultsRecycler;
        this.scrollContainer = scrollContainer;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.itemsRecycler = itemsRecycler;
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.headerImage = headerImage;
        this.searchIcon = searchIcon;
        this.searchEmptyState = searchEmptyState;
        this.p2pSwitch = p2pSwitch;
        this.secondaryButton = secondaryButton;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.progressOverlay = progressOverlay;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the root that bind cast to ConstraintLayout, not a child found by id.
        return rootLayout;
    }

    @NonNull
    public static ActivityResDirCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResDirCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so that the optional addView below runs before bind; parent still
        // lets the inflater build layout params.
        View root = inflater.inflate(R.layout.activity_res_dir_catalog, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; a missing one is named in the exception.
     */
    @NonNull
    public static ActivityResDirCatalogBinding bind(@NonNull View root) {
        // Index i of ids fills views[i], and the constructor call below reads those slots by fixed
        // index. For example, ids[11] is searchEmptyState, so views[11] goes to
        // SearchEmptyStateLayoutBinding.bind, and ids[12] feeds
        // LayoutP2pCallingSwitchBinding.bind.
        int[] ids = {R.id.actionButton, R.id.resultsRecycler, R.id.scrollContainer, R.id.contentLayout,
                R.id.toolbarLayout, R.id.itemsRecycler, R.id.groupPrimary, R.id.groupSecondary, R.id.headerImage,
                R.id.searchIcon, R.id.arrowIcon, R.id.searchEmptyState, R.id.p2pSwitch, R.id.titleText,
                R.id.closeIcon, R.id.secondaryButton, R.id.emptyText, R.id.contentText, R.id.overlayBackground,
                R.id.progressOverlay, R.id.dividerView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // ViewBindings.findChildViewById searches the children of root rather than root
            // itself, and returns null if root is not a ViewGroup, so every id here must belong to
            // a descendant.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first absent id, so only that one is reported;
                // getResourceName turns the int id into its full package:type/entry name for the
                // message.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the view under that id has the stated class, so a different widget
        // type throws ClassCastException here rather than on later use. The last three slots are
        // passed uncast as plain Views.
        return new ActivityResDirCatalogBinding((ConstraintLayout) root, (AppCompatButton) views[0],
                (RecyclerView) views[1], (NestedScrollView) views[2], (ConstraintLayout) views[3],
                (ConstraintLayout) views[4], (RecyclerView) views[5], (Group) views[6], (Group) views[7],
                (ImageView) views[8], (ImageView) views[9], (ImageView) views[10],
                SearchEmptyStateLayoutBinding.bind(views[11]), LayoutP2pCallingSwitchBinding.bind(views[12]),
                (TextView) views[13], (ImageView) views[14], (AppCompatButton) views[15], (TextView) views[16],
                (TextView) views[17], views[18], views[19], views[20]);
    }
}
