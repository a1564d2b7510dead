/*
 * Keeps a single ConstraintLayout as a ViewBinding root: the private constructor sets it once and
 * getRoot returns it as is.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocationSelectionMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLocationSelectionMapBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
