package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchErrorStateBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Both FragmentContainerView arguments share a type, so their order is unchecked. getRoot
   * exposes the NestedScrollView without a cast.
   */
  public FragmentSearchErrorStateBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView miniErrorLayout,
      @NonNull FragmentContainerView miniErrorLayout2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
