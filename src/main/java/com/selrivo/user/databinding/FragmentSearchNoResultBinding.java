package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchNoResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * NonNull here is an androidx lint annotation. It does not reject a null argument at run time.
   */
  public FragmentSearchNoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView noResultImage, @NonNull AppCompatTextView noResultString) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
