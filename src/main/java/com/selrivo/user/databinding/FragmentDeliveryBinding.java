/*
 * Holds the views of the delivery pre-approval screen: a ConstraintLayout root, a blur view, a
 * card, a tab layout and a scroll view. It also holds four nested layout bindings for the approval
 * options, once and frequent forms and an error screen. The constructor copies all thirteen
 * arguments to fields of the same names, so the caller must find and pass every view.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class FragmentDeliveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class in this slot is accepted.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeCL;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Separate binding types back the frequent and once layouts, so each exposes its own set of
   * views.
   */
  @NonNull
  public final LayoutPreapproveFrequentBinding deliveryFrequentLayout;

  @NonNull
  public final LayoutDeliveryPreapproveOnceBinding deliveryOnceLayout;

  @NonNull
  public final TabLayout frequencyTabLayout;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LayoutPreapprovalOptionBinding preApproveOptionLayout;

  /**
   * Holds a LayoutErrorScreenFragmentBinding, whose views are reached through this field.
   */
  @NonNull
  public final LayoutErrorScreenFragmentBinding relativeLayout3;

  /**
   * Same-typed parameters (rootView, constraintLayout6 and mainLayout; closeCL and imageView14)
   * compile in any order, so a misordered call binds the wrong view.
   */
  public FragmentDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull View blurView, @NonNull CardView cardView, @NonNull ImageView closeCL, @NonNull ConstraintLayout constraintLayout6, @NonNull LayoutPreapproveFrequentBinding deliveryFrequentLayout, @NonNull LayoutDeliveryPreapproveOnceBinding deliveryOnceLayout, @NonNull TabLayout frequencyTabLayout, @NonNull ImageView imageView14, @NonNull ConstraintLayout mainLayout, @NonNull NestedScrollView nestedScrollView, @NonNull LayoutPreapprovalOptionBinding preApproveOptionLayout, @NonNull LayoutErrorScreenFragmentBinding relativeLayout3) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.cardView = cardView;
    this.closeCL = closeCL;
    this.constraintLayout6 = constraintLayout6;
    this.deliveryFrequentLayout = deliveryFrequentLayout;
    this.deliveryOnceLayout = deliveryOnceLayout;
    this.frequencyTabLayout = frequencyTabLayout;
    this.imageView14 = imageView14;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.preApproveOptionLayout = preApproveOptionLayout;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
