package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Fields take the arguments under new names: categoryHeading becomes categoryTitle, and
   * categoryItemsList becomes itemsList.
   */
  public SearchCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryHeading, @NonNull RecyclerView categoryItemsList) {
    this.rootLayout = rootView;
    this.categoryTitle = categoryHeading;
    this.itemsList = categoryItemsList;
  }

}
