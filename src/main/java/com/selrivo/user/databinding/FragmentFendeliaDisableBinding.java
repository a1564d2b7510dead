/*
 * Wraps a RelativeLayout as the root of a ViewBinding: the private constructor stores it in a
 * final field, and getRoot hands back that same view.
 */
package com.selrivo.user.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFendeliaDisableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentFendeliaDisableBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
