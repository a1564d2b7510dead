/*
 * Binds a visitor list screen. inflate creates the layout, and bind checks sixteen child ids in a
 * fixed order, wrapping the errorScreen view in its own LayoutErrorScreenBinding along the way. If
 * any lookup returns null, bind stops and throws a NullPointerException naming that id. The
 * constructor takes seventeen arguments but keeps eleven in fields. The app bar, filter icon,
 * footer, toolbar, toolbar title and underline are checked for presence only.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selrivo.user.bah.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class MultipleVisitorFragmnetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Holds the view whose id is filterOuterRing.
   */
  @NonNull
  public final CardView filterCard;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Holds the view whose id is containerLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout errorContainer;

  /**
   * Built by LayoutErrorScreenBinding.bind from the errorScreen child, so it is a binding object
   * rather than a view.
   */
  @NonNull
  public final LayoutErrorScreenBinding errorScreen;

  @NonNull
  public final RecyclerView visitorList;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Public, so a binding can be made without going through bind and its null checks. The six
   * arguments that are not stored are dropped when the constructor returns.
   */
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MultipleVisitorFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only supplies layout params. Attaching happens on the next lines and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.multiple_visitor_fragmnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleVisitorFragmnetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break leaves the id of the first absent
    // view. For example, if every view through emptyText is found but errorContainer is not, the
    // message names the errorContainer resource.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.filterOuterRing;
      CardView filterOuterRing = ViewBindings.findChildViewById(rootView, id);
      if (filterOuterRing == null) {
        break missingId;
      }
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.errorContainer;
      RelativeLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      id = R.id.errorScreen;
      // Fetched as a plain View because only its binding is kept. The null check comes first, so
      // LayoutErrorScreenBinding.bind is only called with a found view, and an absent errorScreen
      // is reported under its own id.
      View errorScreenView = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. It is therefore created even
      // when a later view such as footerLayout turns out to be absent and bind throws.
      LayoutErrorScreenBinding errorScreen = LayoutErrorScreenBinding.bind(errorScreenView);
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.visitorList;
      RecyclerView visitorList = ViewBindings.findChildViewById(rootView, id);
      if (visitorList == null) {
        break missingId;
      }
      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // Fetched as a plain View, so a view of any type with this id passes the check.
      id = R.id.toolbarUnderline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; it runs only after all sixteen lookups have
      // succeeded.
      return new MultipleVisitorFragmnetBinding((ConstraintLayout) rootView, headerLayout,
          filterOuterRing, appBarLayout, emptyImage, containerLayout, filterIcon, emptyText,
          errorContainer, errorScreen, footerLayout, visitorList, shimmerLayout, refreshLayout,
          toolbar, toolbarTitle, toolbarUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
