/*
 * Binds the change-flat screen. bind finds each child by id under the ConstraintLayout root and
 * first builds the nested error screen binding. The constructor then keeps both details holders,
 * the flat list RecyclerView and that nested binding.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

public final class LayoutChangeFlatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDetailsHolder;
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView rvFlatList;

    @NonNull
    public final LayoutErrorScreenBinding layoutErrorScreen;

    /**
     * itemDivider4 and rlConfirmFlat are looked up by bind but not stored by the constructor.
     */
    public LayoutChangeFlatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDetailsHolder,
            @NonNull ConstraintLayout clDetailsHolder2, @NonNull View itemDivider4,
            @NonNull RecyclerView rvFlatList, @NonNull RelativeLayout rlConfirmFlat,
            @NonNull LayoutErrorScreenBinding layoutErrorScreen) {
        this.rootView = rootView;
        this.clDetailsHolder = clDetailsHolder;
        // The field named constraintLayout holds the view with id clDetailsHolder2, not a view
        // with a matching id.
        this.constraintLayout = clDetailsHolder2;
        this.rvFlatList = rvFlatList;
        this.layoutErrorScreen = layoutErrorScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutChangeFlatBinding bind(@NonNull View rootView) {
        // findViewById results are passed on unchecked. LayoutErrorScreenBinding.bind does check
        // its children and throws a NullPointerException naming the first missing id, so a broken
        // error screen stops binding before this constructor runs.
        return new LayoutChangeFlatBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.clDetailsHolder),
                rootView.findViewById(R.id.clDetailsHolder2), rootView.findViewById(R.id.itemDivider4),
                rootView.findViewById(R.id.rvFlatList), rootView.findViewById(R.id.rlConfirmFlat),
                LayoutErrorScreenBinding.bind(rootView.findViewById(R.id.layoutErrorScreen)));
    }
}
