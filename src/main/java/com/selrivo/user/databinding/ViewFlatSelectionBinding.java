/*
 * Wraps a ConstraintLayout-rooted flat selection view and exposes its arrow image, its name text
 * and a nested plan badge binding. bind looks up four ids under the root in order and throws a
 * NullPointerException naming the first missing one. When all four exist, it binds the badge
 * subtree and builds the wrapper.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class ViewFlatSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A nested binding rather than a raw view, so the badge's own child views are reached through
   * it.
   */
  @NonNull
  public final LayoutPlanBadgeBinding planBadge;

  @NonNull
  public final AppCompatTextView textView;

  public ViewFlatSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageView,
      @NonNull LayoutPlanBadgeBinding planBadge, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.planBadge = planBadge;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds an included view_flat_selection: its container, arrow, plan badge and flat name. */
  @NonNull
  public static ViewFlatSelectionBinding bind(@NonNull View rootView) {
    int id = R.id.flat_container;
    ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = R.id.iv_flat_arrow;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        id = R.id.plan_badge;
        // Found as a plain View and wrapped by LayoutPlanBadgeBinding.bind only after every lookup
        // has succeeded.
        View planBadge = ViewBindings.findChildViewById(rootView, id);
        if (planBadge != null) {
          id = R.id.tv_flat_name;
          AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
          if (textView != null) {
            return new ViewFlatSelectionBinding((ConstraintLayout) rootView, container, imageView,
                LayoutPlanBadgeBinding.bind(planBadge), textView);
          }
        }
      }
    }
    // Reached when any check fails; id then holds the first id not found, because each id is set
    // before its lookup.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
