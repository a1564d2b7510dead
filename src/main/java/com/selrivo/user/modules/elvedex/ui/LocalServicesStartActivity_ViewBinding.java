/*
 * Attaches LocalServicesStartActivity's fourteen view fields to views under a root and clears them
 * on unbind. Only the listLS lookup is optional. The thirteen others, including the daily-help
 * list and the paid-services views, must exist in the layout or construction throws. Unbinding is
 * allowed once.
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
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class LocalServicesStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on this.
   */
  public LocalServicesStartActivity target;

  @UiThread
  public LocalServicesStartActivity_ViewBinding(LocalServicesStartActivity target, View source) {
    this.target = target;

    // Optional: mRecyclerView is null if the layout lacks listLS, whereas helpListView below is
    // required here, unlike in the category-list binding.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.listLS, "field 'mRecyclerView'", RecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_result, "field 'noResultLayout'", RelativeLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.text_no_result_found, "field 'noResultText'", TextView.class);
    target.emptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'emptyStateMessage'", TextView.class);
    target.mDailyHelpListView = Utils.findRequiredViewAsType(source, R.id.helpListView, "field 'mDailyHelpListView'", RecyclerView.class);
    // Two separate ids feed two constraint-layout fields: dailyHelpJobPostingSearch goes to
    // dailyHelpPost, and dailyHelpJobPosting goes to the field of the same name.
    target.dailyHelpPost = Utils.findRequiredViewAsType(source, R.id.dailyHelpJobPostingSearch, "field 'dailyHelpPost'", ConstraintLayout.class);
    target.dailyHelpJobPosting = Utils.findRequiredViewAsType(source, R.id.dailyHelpJobPosting, "field 'dailyHelpJobPosting'", ConstraintLayout.class);
    // Untyped lookup; backGroundView is stored as a plain View.
    target.backGroundView = Utils.findRequiredView(source, R.id.backGroundViewSearch, "field 'backGroundView'");
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.local_services_vp_campaign, "field 'bannerViewPager'", ViewPager2.class);
    target.bannerViewLayout = Utils.findRequiredViewAsType(source, R.id.local_services_cl_banner, "field 'bannerViewLayout'", ConstraintLayout.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.local_services_ll_indicator, "field 'bannerIndicator'", LinearLayout.class);
    // The paid-services group is bound as a list, a text view and a container layout, and all
    // three are required.
    target.paidServicesRv = Utils.findRequiredViewAsType(source, R.id.paidServicesRv, "field 'paidServicesRv'", RecyclerView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.moreText, "field 'moreText'", TextView.class);
    target.paidServicesLayout = Utils.findRequiredViewAsType(source, R.id.paidServicesLayout, "field 'paidServicesLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalServicesStartActivity target = this.target;
    // Calling unbind twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all fourteen fields assigned in the constructor, so the activity holds no views from
    // the discarded hierarchy.
    target.mRecyclerView = null;
    target.noResultLayout = null;
    target.noResultText = null;
    target.emptyStateMessage = null;
    target.mDailyHelpListView = null;
    target.dailyHelpPost = null;
    target.dailyHelpJobPosting = null;
    target.backGroundView = null;
    target.bannerViewPager = null;
    target.bannerViewLayout = null;
    target.bannerIndicator = null;
    target.paidServicesRv = null;
    target.moreText = null;
    target.paidServicesLayout = null;
  }
}
