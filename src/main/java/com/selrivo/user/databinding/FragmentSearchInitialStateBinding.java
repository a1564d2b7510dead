package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchInitialStateBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * fragment and fragmentContainer share the FragmentContainerView type. The compiler cannot catch
   * them being passed in the wrong order.
   */
  public FragmentSearchInitialStateBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fragment, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
