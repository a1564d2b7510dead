/*
 * Holds one ConstraintLayout as the root of a ViewBinding; the private constructor assigns it once
 * and getRoot returns it, with no child views kept.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMimoShareGatepassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMimoShareGatepassBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
