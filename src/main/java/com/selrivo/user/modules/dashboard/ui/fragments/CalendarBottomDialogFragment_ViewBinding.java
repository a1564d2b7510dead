/*
 * Binds the fragment's calendar view. The constructor finds R.id.calendarView in the given root
 * and stores it in target.calenderView, throwing if it is missing or of another type. unbind
 * clears that field and the target reference, and a second call throws IllegalStateException.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarBottomDialogFragment_ViewBinding implements Unbinder {
  public CalendarBottomDialogFragment target;

  @UiThread
  public CalendarBottomDialogFragment_ViewBinding(CalendarBottomDialogFragment target,
      View source) {
    this.target = target;

    target.calenderView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calenderView'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarBottomDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calenderView = null;
  }
}
