/*
 * Implements ViewBinding holding only a ConstraintLayout root, which the private constructor
 * stores and getRoot hands back unchanged each time.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentRateSecurityAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentRateSecurityAlertBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
