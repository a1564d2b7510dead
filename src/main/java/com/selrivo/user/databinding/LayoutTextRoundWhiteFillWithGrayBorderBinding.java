/*
 * Binds a small ConstraintLayout-rooted layout holding two text views, tv and
 * societyWorkingTenure. inflate builds it, attaches it when asked and calls bind. bind requires
 * both children and throws an exception naming the first absent one. Otherwise it passes both
 * children and the cast root to the private constructor, which stores them as public fields.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Views of layout layout_text_round_white_fill_with_gray_border, looked up by id.
 */
public final class LayoutTextRoundWhiteFillWithGrayBorderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView societyWorkingTenure;

  private LayoutTextRoundWhiteFillWithGrayBorderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tv, @NonNull AppCompatTextView societyWorkingTenure) {
    this.rootView = rootView;
    this.tv = tv;
    this.societyWorkingTenure = societyWorkingTenure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextRoundWhiteFillWithGrayBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextRoundWhiteFillWithGrayBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; attaching through addView below keeps the returned view the
    // layout root.
    View root = inflater.inflate(R.layout.layout_text_round_white_fill_with_gray_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextRoundWhiteFillWithGrayBorderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks straight to the throw, with id set to the view that was missing. tv
    // is checked before societyWorkingTenure, so if both are absent the message names tv.
    missingId: {
      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }
      id = R.id.societyWorkingTenure;
      AppCompatTextView societyWorkingTenure = ViewBindings.findChildViewById(rootView, id);
      if (societyWorkingTenure == null) {
        break missingId;
      }
      // The root cast happens only after both children are found, so a wrong root type shows as
      // ClassCastException, not as the missing-view message.
      return new LayoutTextRoundWhiteFillWithGrayBorderBinding((ConstraintLayout) rootView, tv, societyWorkingTenure);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
