/*
 * Holds the views of a screen rooted in a CoordinatorLayout, five of them as nested bindings
 * (LayoutPreapproveFrequentBinding, LayoutVhPreapprListBinding, LayoutOtherCategoryVhelpBinding,
 * LayoutErrorScreenFragmentBinding and LayoutApprovalVhSummaryBinding). The caller finds all
 * eighteen views itself and passes them to the public constructor. The constructor keeps eleven of
 * them under public names that often differ from the parameter names, and getRoot returns the
 * root.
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

public final class FragmentPreapprovalVhelpBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LayoutPreapproveFrequentBinding frequentLayout;

  @NonNull
  public final LayoutVhPreapprListBinding listLayout;

  @NonNull
  public final LayoutOtherCategoryVhelpBinding otherCategoryLayout;

  @NonNull
  public final LayoutErrorScreenFragmentBinding errorLayout;

  @NonNull
  public final LayoutApprovalVhSummaryBinding summaryLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageButton addButton;

  /**
   * Renamed on storage: preapprovalContacts to frequentLayout, list to listLayout, otherCategory
   * to otherCategoryLayout, popup to summaryLayout, fragmentPreapprovalSibilingsItemHolidays to
   * contentScroll, tabHolidays to tabLayout, close to closeButton, imageQr to infoIcon and
   * backButton to addButton. addLayout, rlContacts, viewTabResultsHolder, noInternetErrorLayout,
   * sideImage, titleLayout and relativeLayout7 are accepted but not stored.
   */
  public FragmentPreapprovalVhelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addLayout, @NonNull LayoutVhPreapprListBinding list,
      @NonNull AppCompatImageView imageQr, @NonNull RelativeLayout rlContacts,
      @NonNull LayoutPreapproveFrequentBinding preapprovalContacts,
      @NonNull AppCompatImageButton backButton, @NonNull TabLayout tabHolidays,
      @NonNull ConstraintLayout viewTabResultsHolder, @NonNull LinearLayout noInternetErrorLayout,
      @NonNull AppCompatImageView sideImage, @NonNull LayoutErrorScreenFragmentBinding errorLayout,
      @NonNull NestedScrollView fragmentPreapprovalSibilingsItemHolidays,
      @NonNull LayoutOtherCategoryVhelpBinding otherCategory, @NonNull RelativeLayout titleLayout,
      @NonNull AppCompatImageButton close, @NonNull LayoutApprovalVhSummaryBinding popup,
      @NonNull LinearLayout relativeLayout7) {
    this.rootView = rootView;
    this.frequentLayout = preapprovalContacts;
    this.listLayout = list;
    this.otherCategoryLayout = otherCategory;
    this.errorLayout = errorLayout;
    this.summaryLayout = popup;
    this.contentScroll = fragmentPreapprovalSibilingsItemHolidays;
    this.tabLayout = tabHolidays;
    this.closeButton = close;
    this.infoIcon = imageQr;
    this.addButton = backButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
