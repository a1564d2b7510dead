/*
 * Holds the root and the body text of a city search empty state, both passed to a public
 * constructor; there is no inflate or bind.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchEmptyStateCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView messageText;

  public SearchEmptyStateCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout selectedLocationLayout, @NonNull AppCompatTextView changeLocationText) {
    // Of the five arguments, only the root and bodyText are stored; bodyText becomes messageText,
    // and titleText, selectedLocationLayout and changeLocationText are dropped.
    this.rootLayout = rootView;
    this.messageText = bodyText;
  }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
