/*
 * Gives a ViewBinding whose only content is a ConstraintLayout root, assigned by the private
 * constructor and returned by getRoot on each call.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMoveOutPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMoveOutPopupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
