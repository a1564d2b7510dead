package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCommunityBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LayoutErrorScreenBinding errorScreen;

    @NonNull
    public final RecyclerView postsList;

    /**
     * communityMainLayout is not kept. errorView is exposed as errorScreen and recyclerView as
     * postsList. rootView and communityMainLayout are both CoordinatorLayouts, so their order
     * matters.
     */
    public FragmentCommunityBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout communityMainLayout, @NonNull LayoutErrorScreenBinding errorView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.errorScreen = errorView;
        this.postsList = recyclerView;
    }

}
