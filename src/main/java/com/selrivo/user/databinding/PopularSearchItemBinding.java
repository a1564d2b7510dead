package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

/**
 * Unlike the others, this binding has an inflate factory. All five child views must exist in the
 * inflated layout, or inflate throws.
 */
public final class PopularSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  public PopularSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView icon, @NonNull CardView serachLogoBg,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static PopularSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand only when asked. Attaching happens
    // before the lookups, so a missing view throws after the root is already in parent.
    View root = inflater.inflate(R.layout.popular_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      // The icon and title IDs come from butterknife's R class; the others come from the app's R.
      id = butterknife.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      CardView serachLogoBg = ViewBindings.findChildViewById(root, id);
      if (serachLogoBg == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(root, id);
      if (subTitle == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. guideline and iconContainer
      // must be found but are not stored.
      return new PopularSearchItemBinding((ConstraintLayout) root, guideline, icon,
          serachLogoBg, subTitle, title);
    }
    // id still holds the ID that failed, because each lookup assigns it before searching.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
