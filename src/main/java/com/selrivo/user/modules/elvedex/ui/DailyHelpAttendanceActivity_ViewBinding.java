/*
 * Binds the attendance screen's views to fields on a DailyHelpAttendanceActivity and sends clicks
 * on its previous and forward buttons to the activity's onClick. The constructor looks up each
 * view by ID in source, checks its class and stores it on the target. The two clickable views are
 * also kept here so that unbind can detach their listeners. unbind may run only once; after it,
 * the target's view fields are null.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.calendarview.CalendarLayout;
import com.selrivo.user.common.ui.calendarview.CalendarView;

public class DailyHelpAttendanceActivity_ViewBinding implements Unbinder {
  public DailyHelpAttendanceActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; that listener captures target,
   * so leaving it attached would keep the activity reachable from the view.
   */
  public View previousButtonView;

  public View forwardButtonView;

  @UiThread
  public DailyHelpAttendanceActivity_ViewBinding(final DailyHelpAttendanceActivity target,
      View source) {
    this.target = target;

    // Reused for both clickable views. Each is fetched as a plain View so the same reference can
    // get a listener, be cast into the target's ImageView field and be saved for unbind.
    View view;
    target.recyclerViewLog = Utils.findRequiredViewAsType(source, R.id.list_entry_exit_log, "field 'recyclerViewLog'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.containerValue = Utils.findRequiredViewAsType(source, R.id.container_value, "field 'containerValue'", ConstraintLayout.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // The description names both the field and onClick, so a missing previousButton ID reports
    // both bindings in the thrown exception. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.previousButton, "field 'previousButton' and method 'onClick'");
    target.previousButton = Utils.castView(view, R.id.previousButton, "field 'previousButton'", ImageView.class);
    previousButtonView = view;
    // The debouncing listener ignores further clicks until a task it posts to the view re-enables
    // it, so a fast double tap normally reaches onClick once. Both buttons share onClick, which
    // receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forwardButton, "field 'forwardButton' and method 'onClick'");
    target.forwardButton = Utils.castView(view, R.id.forwardButton, "field 'forwardButton'", ImageView.class);
    forwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.currentDateLabel = Utils.findRequiredViewAsType(source, R.id.currentDateLabel, "field 'currentDateLabel'", TextView.class);
    target.paySalaryButton = Utils.findRequiredViewAsType(source, R.id.paySalaryButton, "field 'paySalaryButton'", AppCompatButton.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.attendanceStatus = Utils.findRequiredViewAsType(source, R.id.attendence_status, "field 'attendanceStatus'", TextView.class);
    target.footerEntryLogs = Utils.findRequiredViewAsType(source, R.id.footerEntryLogs, "field 'footerEntryLogs'", TextView.class);
    target.markPresentText = Utils.findRequiredViewAsType(source, R.id.markPresentText, "field 'markPresentText'", TextView.class);
    target.markAsPresentCL = Utils.findRequiredViewAsType(source, R.id.markAsPresentCL, "field 'markAsPresentCL'", ConstraintLayout.class);
    target.btnAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.btnAttendanceStatus, "field 'btnAttendanceStatus'", Button.class);
    // The field amountPaid is bound from R.id.paidView, so renaming either one means updating this
    // lookup.
    target.amountPaid = Utils.findRequiredViewAsType(source, R.id.paidView, "field 'amountPaid'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyHelpAttendanceActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws here instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding the view hierarchy; code that reads
    // these fields after unbind sees null.
    target.recyclerViewLog = null;
    target.progressBar = null;
    target.calendarLayout = null;
    target.containerValue = null;
    target.scrollContainer = null;
    target.calendarView = null;
    target.previousButton = null;
    target.forwardButton = null;
    target.currentDateLabel = null;
    target.paySalaryButton = null;
    target.rvTransaction = null;
    target.dateText = null;
    target.attendanceStatus = null;
    target.footerEntryLogs = null;
    target.markPresentText = null;
    target.markAsPresentCL = null;
    target.btnAttendanceStatus = null;
    target.amountPaid = null;

    // Listeners are removed before the saved views are dropped, because each listener holds the
    // activity captured in the constructor.
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    forwardButtonView.setOnClickListener(null);
    forwardButtonView = null;
  }
}
