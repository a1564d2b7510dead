/*
 * Holds the views of a screen rooted in a CoordinatorLayout, four of them as nested bindings
 * (LayoutPreapproveFrequentBinding, LayoutCabOncePreapprovalBinding,
 * LayoutPreapprovalOptionBinding and LayoutErrorScreenFragmentBinding). Callers find the seventeen
 * views themselves and pass them to the public constructor, which keeps ten of them as public
 * fields. getRoot returns the root.
 */
package com.selrivo.user.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class FragmentPreapproveCabBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LayoutPreapproveFrequentBinding frequentLayout;

  @NonNull
  public final LayoutCabOncePreapprovalBinding oncePreapprovalLayout;

  @NonNull
  public final LayoutPreapprovalOptionBinding optionLayout;

  @NonNull
  public final LayoutErrorScreenFragmentBinding errorLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Four parameters are renamed on storage: oncePreApproveLL to oncePreapprovalLayout,
   * preapprovalOption to optionLayout, fragmentPreapprovalSibilingsItemHolidays to contentScroll
   * and tabHolidays to tabLayout. addPreapprove, addVisitorcard, clAllTypes, titleLayout,
   * preapprovalWithText, quantityPlus and relativeLayout must be passed but are not stored, so no
   * field reaches them.
   */
  public FragmentPreapproveCabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addPreapprove, @NonNull RelativeLayout addVisitorcard,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageView helpIcon,
      @NonNull ConstraintLayout clAllTypes, @NonNull LayoutPreapproveFrequentBinding frequentLayout,
      @NonNull LayoutCabOncePreapprovalBinding oncePreApproveLL, @NonNull TabLayout tabHolidays,
      @NonNull ConstraintLayout titleLayout, @NonNull LinearLayout preapprovalWithText,
      @NonNull AppCompatImageView quantityPlus, @NonNull LayoutErrorScreenFragmentBinding errorLayout,
      @NonNull NestedScrollView fragmentPreapprovalSibilingsItemHolidays,
      @NonNull LayoutPreapprovalOptionBinding preapprovalOption,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageButton closeButton) {
    this.rootView = rootView;
    this.frequentLayout = frequentLayout;
    this.oncePreapprovalLayout = oncePreApproveLL;
    this.optionLayout = preapprovalOption;
    this.errorLayout = errorLayout;
    this.contentScroll = fragmentPreapprovalSibilingsItemHolidays;
    this.tabLayout = tabHolidays;
    this.closeButton = closeButton;
    this.helpIcon = helpIcon;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
