package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the image, the text and the nested binding of the included plan badge layout, not a plain
 * view.
 */
public final class ViewFlatSelectionBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LayoutPlanBadgeBinding planBadge;

  @NonNull
  public final AppCompatTextView textView;

  public ViewFlatSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageView,
      @NonNull LayoutPlanBadgeBinding planBadge, @NonNull AppCompatTextView textView) {
    this.imageView = imageView;
    this.planBadge = planBadge;
    this.textView = textView;
  }
}
