/*
 * Fills the fragment's bound view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id and expected type and throws with the field's name if one
 * is missing or of the wrong type. unbind nulls the target reference and every field, so the
 * fragment must not touch these views afterwards.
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
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class GuestInviteRecentContactFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. It doubles as the already-cleared
   * flag.
   */
  public GuestInviteRecentContactFragment target;

  @UiThread
  public GuestInviteRecentContactFragment_ViewBinding(GuestInviteRecentContactFragment target,
      View source) {
    this.target = target;

    target.calenderSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_calender, "field 'calenderSheet'", ConstraintLayout.class);
    target.calenderView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calenderView'", MaterialCalendarView.class);
    target.progressbarLayout = Utils.findRequiredViewAsType(source, R.id.proressBarLayout, "field 'progressbarLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.errorMessageView, "field 'errorMessageView'", TextView.class);
    target.listEmptyLayout = Utils.findRequiredViewAsType(source, R.id.listEmptyLayout, "field 'listEmptyLayout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_multi, "field 'listView'", RecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_result, "field 'noResultLayout'", RelativeLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.text_no_result_found, "field 'noResultText'", TextView.class);
    target.emptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'emptyStateMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestInviteRecentContactFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.calenderSheet = null;
    target.calenderView = null;
    target.progressbarLayout = null;
    target.progressBar = null;
    target.errorMessageView = null;
    target.listEmptyLayout = null;
    target.listView = null;
    target.noResultLayout = null;
    target.noResultText = null;
    target.emptyStateMessage = null;
  }
}
