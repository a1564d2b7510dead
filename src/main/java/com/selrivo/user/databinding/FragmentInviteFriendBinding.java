/*
 * Implements ViewBinding around a ConstraintLayout root, which the private constructor stores once
 * in a final field and getRoot returns unchanged on every call.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentInviteFriendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
