/*
 * Connects a GuestInviteContactFragment to its inflated layout. The constructor finds each
 * required view by resource id, casts it to the field's type and stores it on the fragment. Clicks
 * on the search button and the allow button both go to the fragment's onclick. unbind undoes all
 * of this and throws if it is called a second time.
 */
package com.selrivo.user.modules.visitors.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selrivo.user.bah.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class GuestInviteContactFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws instead of clearing the
   * fields twice.
   */
  public GuestInviteContactFragment target;

  /**
   * The button is kept here, apart from the fragment field, so unbind can still remove its click
   * listener after the fragment's fields are cleared.
   */
  public View viewSearchViewButton;

  public View viewAllowButton;

  @UiThread
  public GuestInviteContactFragment_ViewBinding(final GuestInviteContactFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description string names
    // the field and method so that failure is easy to trace.
    view = Utils.findRequiredView(source, R.id.searchViewButton, "field 'rlSearchViewButton' and method 'onclick'");
    target.rlSearchViewButton = Utils.castView(view, R.id.searchViewButton, "field 'rlSearchViewButton'", RelativeLayout.class);
    viewSearchViewButton = view;
    // Debouncing drops rapid repeat taps, so one tap calls onclick once. onclick gets the tapped
    // view and can tell the buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.listEmptyLayout = Utils.findRequiredViewAsType(source, R.id.listEmptyLayout, "field 'listEmptyLayout'", RelativeLayout.class);
    target.appBarLaayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLaayout'", AppBarLayout.class);
    target.calenderSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_calender, "field 'calenderSheet'", ConstraintLayout.class);
    target.calenderView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calenderView'", MaterialCalendarView.class);
    target.progressbarLayout = Utils.findRequiredViewAsType(source, R.id.proressBarLayout, "field 'progressbarLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.errorMessageView, "field 'errorMessageView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_multi, "field 'listView'", RecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_result, "field 'noResultLayout'", RelativeLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.text_no_result_found, "field 'noResultText'", TextView.class);
    target.emptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'emptyStateMessage'", TextView.class);
    target.accessDeniedRL = Utils.findRequiredViewAsType(source, R.id.accessDeniedRL, "field 'accessDeniedRL'", RelativeLayout.class);
    // The allow button has no fragment field. Only its click handler is bound, so just the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.AllowButton, "method 'onclick'");
    viewAllowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestInviteContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above throws on any later call.
    this.target = null;

    target.rlSearchViewButton = null;
    target.listEmptyLayout = null;
    target.appBarLaayout = null;
    target.calenderSheet = null;
    target.calenderView = null;
    target.progressbarLayout = null;
    target.progressBar = null;
    target.errorMessageView = null;
    target.listView = null;
    target.noResultLayout = null;
    target.noResultText = null;
    target.emptyStateMessage = null;
    target.accessDeniedRL = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // handlers.
    viewSearchViewButton.setOnClickListener(null);
    viewSearchViewButton = null;
    viewAllowButton.setOnClickListener(null);
    viewAllowButton = null;
  }
}
