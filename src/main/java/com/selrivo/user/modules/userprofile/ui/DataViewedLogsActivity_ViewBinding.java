/*
 * Connects DataViewedLogsActivity's annotated view fields and click handlers to its layout, and
 * undoes that on unbind. Six views are stored on the activity. Three containers are looked up only
 * to get debouncing click listeners that call the start-time, end-time and email handlers. unbind
 * nulls the fields and clears those listeners.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class DataViewedLogsActivity_ViewBinding implements Unbinder {
  public DataViewedLogsActivity target;

  /**
   * The three containers are not fields of the activity; these references exist so unbind can
   * remove their listeners.
   */
  public View startTimeSelectionView;

  public View endTimeSelectionView;

  public View emailSelectionView;

  @UiThread
  public DataViewedLogsActivity_ViewBinding(final DataViewedLogsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is absent or the view has another type, naming the
    // field in the message.
    target.startTimeCLText = Utils.findRequiredViewAsType(source, R.id.startTimeCLText, "field 'startTimeCLText'", TextView.class);
    target.endTimeCLText = Utils.findRequiredViewAsType(source, R.id.endTimeCLText, "field 'endTimeCLText'", TextView.class);
    target.logsListView = Utils.findRequiredViewAsType(source, R.id.logsListView, "field 'logsListView'", RecyclerView.class);
    target.zeroLayout = Utils.findRequiredViewAsType(source, R.id.zeroLayout, "field 'zeroLayout'", LinearLayout.class);
    target.dataLinkView = Utils.findRequiredViewAsType(source, R.id.dataLinkView, "field 'dataLinkView'", TextView.class);
    target.viewDetailsLabel = Utils.findRequiredViewAsType(source, R.id.viewDetailsLabel, "field 'viewDetailsLabel'", TextView.class);
    // Looked up for its click only, so the error message names just the handler.
    view = Utils.findRequiredView(source, R.id.startTimeSelectionCL, "method 'onStartTimeSelectionCLClicked'");
    startTimeSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTimeSelectionCLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeSelectionCL, "method 'onEndTimeSelectionCLClicked'");
    endTimeSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeSelectionCLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailSelectionCL, "method 'onEmailSelectionCLClicked'");
    emailSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailSelectionCLClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataViewedLogsActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeCLText = null;
    target.endTimeCLText = null;
    target.logsListView = null;
    target.zeroLayout = null;
    target.dataLinkView = null;
    target.viewDetailsLabel = null;

    // Clearing the listeners stops these views from keeping the activity reachable after unbind.
    startTimeSelectionView.setOnClickListener(null);
    startTimeSelectionView = null;
    endTimeSelectionView.setOnClickListener(null);
    endTimeSelectionView = null;
    emailSelectionView.setOnClickListener(null);
    emailSelectionView = null;
  }
}
