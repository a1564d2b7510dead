/*
 * Binds the community screen: a CoordinatorLayout root containing an inner coordinator layout, an
 * included error screen and a RecyclerView list. bind checks the three IDs in nested order and
 * binds the error screen through LayoutErrorScreenBinding. It throws naming the first missing ID.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class FragmentCommunityBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LayoutErrorScreenBinding lErrorScreen;

    @NonNull
    public final RecyclerView listCommunity;

    /**
     * communityMainLayout is required by bind but not kept; errorView and recyclerView are stored
     * as lErrorScreen and listCommunity.
     */
    public FragmentCommunityBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout communityMainLayout, @NonNull LayoutErrorScreenBinding errorView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.lErrorScreen = errorView;
        this.listCommunity = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** Binds fragment_community: its inner layout, the included error screen and the tile list. */
    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failed branch it still names the view not
        // found, for example R.id.l_error_screen when the error screen is absent.
        int id = R.id.community_main_layout;
        CoordinatorLayout communityMainLayout = ViewBindings.findChildViewById(rootView, id);
        if (communityMainLayout != null) {
            id = R.id.l_error_screen;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = R.id.list_community;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    return new FragmentCommunityBinding((CoordinatorLayout) rootView, communityMainLayout,
                            LayoutErrorScreenBinding.bind(errorView), recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
