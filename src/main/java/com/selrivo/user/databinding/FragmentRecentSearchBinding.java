package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class FragmentRecentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * chipGroup takes the recentSearchContainer argument. ChipGroup and AppCompatTextView differ, so
   * the two views cannot be swapped without a compile error.
   */
  public FragmentRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup recentSearchContainer, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.chipGroup = recentSearchContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
