package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPopularSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final RecyclerView popularList;

  /**
   * popularList comes before headingText here, the reverse of field order. The types differ, so
   * swapping them fails to compile.
   */
  public FragmentPopularSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView popularList, @NonNull AppCompatTextView headingText) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.popularList = popularList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
