/*
 * Wraps a ConstraintLayout as a ViewBinding root, set once through the private constructor and
 * returned by getRoot, with no child views held.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPreapproveVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPreapproveVisitorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
