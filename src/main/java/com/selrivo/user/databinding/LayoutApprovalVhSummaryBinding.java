/*
 * Holds the approval summary views. The caller supplies every view through the public constructor,
 * and getRoot returns rootView, which is the same object as rootLayout.
 */
package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutApprovalVhSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LayoutOnceAdvancePreapprovalBinding advancePreapprovalView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView amountView;

  /**
   * Arguments map by position: p1 titleView, p2 advancePreapprovalView, p3 contentLayout, p5
   * statusView, p7 amountView. p4 (an ImageView) and p6 (a LayoutTimeWarningBinding) are not kept.
   */
  public LayoutApprovalVhSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView p1, @NonNull LayoutOnceAdvancePreapprovalBinding p2, @NonNull ConstraintLayout p3, @NonNull ImageView p4, @NonNull TextView p5, @NonNull LayoutTimeWarningBinding p6, @NonNull TextView p7) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.titleView = p1;
    this.advancePreapprovalView = p2;
    this.contentLayout = p3;
    this.statusView = p5;
    this.amountView = p7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
