package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLoadMoreSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatTextView loadMoreText;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * resultsList is the second argument though its field is declared last, and loadMoreText takes
   * loadTest. All three types differ, so a misordered call fails to compile.
   */
  public FragmentLoadMoreSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView resultsList, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull AppCompatTextView loadTest) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainerView;
    this.loadMoreText = loadTest;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
