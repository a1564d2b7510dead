/*
 * Keeps a RelativeLayout as the root of a ViewBinding, assigned once by the private constructor
 * and returned by getRoot.
 */
package com.selrivo.user.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSeekInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentSeekInviteBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
