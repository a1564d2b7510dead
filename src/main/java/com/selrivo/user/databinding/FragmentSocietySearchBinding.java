/*
 * Implements ViewBinding around a RelativeLayout root, which the private constructor stores in a
 * final field and getRoot returns unchanged.
 */
package com.selrivo.user.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSocietySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentSocietySearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
