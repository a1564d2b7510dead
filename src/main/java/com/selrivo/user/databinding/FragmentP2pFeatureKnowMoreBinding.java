/*
 * Implements ViewBinding over a single ConstraintLayout root, kept in a final field set by the
 * private constructor and returned unchanged by getRoot.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentP2pFeatureKnowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentP2pFeatureKnowMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
