/*
 * Attaches LocalServicesCategoryListActivity's ten view fields to views under a root and clears
 * them on unbind. Two lookups are optional, so the same binding fits layouts with or without the
 * main list and the daily-help list. The other eight ids must be present.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrivo.user.bah.R;

public class LocalServicesCategoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind.
   */
  public LocalServicesCategoryListActivity target;

  @UiThread
  public LocalServicesCategoryListActivity_ViewBinding(LocalServicesCategoryListActivity target,
      View source) {
    this.target = target;

    // Optional lookup: the field stays null instead of throwing when the layout has no listLS, so
    // code using it must check for null.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.listLS, "field 'mRecyclerView'", RecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_result, "field 'noResultLayout'", RelativeLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.text_no_result_found, "field 'noResultText'", TextView.class);
    target.emptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'emptyStateMessage'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.localServiceTab, "field 'tabLayout'", TabLayout.class);
    // Two pager kinds coexist: the tab pager is the older ViewPager while the banner uses
    // ViewPager2, and each id must match its declared class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.local_services_vp_campaign, "field 'bannerViewPager'", ViewPager2.class);
    target.bannerViewLayout = Utils.findRequiredViewAsType(source, R.id.local_services_cl_banner, "field 'bannerViewLayout'", ConstraintLayout.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.local_services_ll_indicator, "field 'bannerIndicator'", LinearLayout.class);
    target.mDailyHelpListView = Utils.findOptionalViewAsType(source, R.id.helpListView, "field 'mDailyHelpListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalServicesCategoryListActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor set, including the optional ones that may already
    // be null.
    target.mRecyclerView = null;
    target.noResultLayout = null;
    target.noResultText = null;
    target.emptyStateMessage = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.bannerViewPager = null;
    target.bannerViewLayout = null;
    target.bannerIndicator = null;
    target.mDailyHelpListView = null;
  }
}
