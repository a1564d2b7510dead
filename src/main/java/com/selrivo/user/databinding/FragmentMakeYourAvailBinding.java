/*
 * Implements ViewBinding with only a ConstraintLayout root, stored in a final field by the private
 * constructor and returned by getRoot; no other views are bound.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMakeYourAvailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMakeYourAvailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
