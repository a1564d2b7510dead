package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Stores eleven of the seventeen constructor views; the app bar, filter icon, footer, toolbar,
 * toolbar title and underline are accepted but dropped.
 */
public final class MultipleVisitorFragmnetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CardView filterCard;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout errorContainer;

  /**
   * Holds a nested binding object, not a View, for the included error screen.
   */
  @NonNull
  public final LayoutErrorScreenBinding errorScreen;

  @NonNull
  public final RecyclerView visitorList;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public MultipleVisitorFragmnetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull CardView filterOuterRing,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView emptyImage,
      @NonNull LinearLayout containerLayout, @NonNull ImageView filterIcon,
      @NonNull TextView emptyText, @NonNull RelativeLayout errorContainer,
      @NonNull LayoutErrorScreenBinding errorScreen, @NonNull ConstraintLayout footerLayout,
      @NonNull RecyclerView visitorList, @NonNull ShimmerLayout shimmerLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View toolbarUnderline) {
    this.rootLayout = rootView;
    this.headerLayout = headerLayout;
    // filterCard holds the filterOuterRing argument, and contentLayout below holds
    // containerLayout, so field and parameter names differ.
    this.filterCard = filterOuterRing;
    this.emptyImage = emptyImage;
    this.contentLayout = containerLayout;
    this.emptyText = emptyText;
    this.errorContainer = errorContainer;
    this.errorScreen = errorScreen;
    this.visitorList = visitorList;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
  }

}
