/*
 * Holds a one-time delivery pre-approval panel: an advance options text, a nested
 * LayoutOnceAdvancePreapprovalBinding, an interval row with image and text, a nested
 * LayoutTimeWarningBinding, a send ImageButton and textView22. Every constructor argument is
 * stored under its own name.
 */
package com.selrivo.user.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryPreapproveOnceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView advanceOptions;

  @NonNull
  public final LayoutOnceAdvancePreapprovalBinding deliveryOnceAdvanceLayout;

  @NonNull
  public final ConstraintLayout intervalCL;

  @NonNull
  public final ImageView intervalCLImage;

  @NonNull
  public final TextView intervalCLText;

  @NonNull
  public final LayoutTimeWarningBinding lTimeWarning;

  @NonNull
  public final ImageButton send;

  @NonNull
  public final TextView textView22;

  /**
   * Nothing is looked up here; each argument must already be the matching view from this layout's
   * tree, and it is stored as passed.
   */
  public LayoutDeliveryPreapproveOnceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advanceOptions, @NonNull LayoutOnceAdvancePreapprovalBinding deliveryOnceAdvanceLayout, @NonNull ConstraintLayout intervalCL, @NonNull ImageView intervalCLImage, @NonNull TextView intervalCLText, @NonNull LayoutTimeWarningBinding lTimeWarning, @NonNull ImageButton send, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.advanceOptions = advanceOptions;
    this.deliveryOnceAdvanceLayout = deliveryOnceAdvanceLayout;
    this.intervalCL = intervalCL;
    this.intervalCLImage = intervalCLImage;
    this.intervalCLText = intervalCLText;
    this.lTimeWarning = lTimeWarning;
    this.send = send;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
