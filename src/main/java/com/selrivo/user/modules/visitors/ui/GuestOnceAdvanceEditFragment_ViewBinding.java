/*
 * Connects the fragment to its layout. Three text views are found by id and stored in the
 * fragment's fields, and six clickable views get debounced listeners that all call onViewClicked
 * with the tapped view. The view references are kept so unbind can detach the listeners and clear
 * the fragment's fields, and unbind works only once.
 */
package com.selrivo.user.modules.visitors.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class GuestOnceAdvanceEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public GuestOnceAdvanceEditFragment target;

  public View blurViewView;

  public View dateSelectionView;

  public View startTimeSelectionView;

  public View endTimeSelectionView;

  public View sendView;

  public View closeView;

  /**
   * Each lookup throws when the layout lacks the id or the view has the wrong type, naming the
   * field or method in the message, so a layout change fails here rather than later.
   */
  @UiThread
  public GuestOnceAdvanceEditFragment_ViewBinding(GuestOnceAdvanceEditFragment target,
      View source) {
    this.target = target;

    View view;
    target.dateCLText = Utils.findRequiredViewAsType(source, R.id.dateCLText, "field 'dateCLText'", TextView.class);
    target.startTimeOnceText = Utils.findRequiredViewAsType(source, R.id.startTimeCLText1, "field 'startTimeOnceText'", TextView.class);
    target.endTimeOnceCLText = Utils.findRequiredViewAsType(source, R.id.endTimeCLText1, "field 'endTimeOnceCLText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blurView, "method 'onViewClicked'");
    blurViewView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one it
    // has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateSelectionCL, "method 'onViewClicked'");
    dateSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeSelectionCL1, "method 'onViewClicked'");
    startTimeSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeSelectionCL1, "method 'onViewClicked'");
    endTimeSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeCL, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestOnceAdvanceEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any later call fails the check above.
    this.target = null;

    target.dateCLText = null;
    target.startTimeOnceText = null;
    target.endTimeOnceCLText = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment, from views that
    // may outlive the binding.
    blurViewView.setOnClickListener(null);
    blurViewView = null;
    dateSelectionView.setOnClickListener(null);
    dateSelectionView = null;
    startTimeSelectionView.setOnClickListener(null);
    startTimeSelectionView = null;
    endTimeSelectionView.setOnClickListener(null);
    endTimeSelectionView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
