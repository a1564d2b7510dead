/*
 * Binds EditFrequentGuestFragment's views: the constructor finds both date TextViews and assigns
 * them to the fragment, and gives each of six clickable views a debouncing listener that forwards
 * to onViewClicked. ButterKnife.bind in onCreateView returns this object as the Unbinder, and the
 * fragment's onDestroyView calls unbind to clear the fields and listeners. The clickable views are
 * kept in fields only so unbind can detach their listeners.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class EditFrequentGuestFragment_ViewBinding implements Unbinder {
  public EditFrequentGuestFragment target;

  public View startDateView;

  public View endDateView;

  public View negativeButtonView;

  public View positiveButtonView;

  public View mainContentView;

  public View closeView;

  @UiThread
  public EditFrequentGuestFragment_ViewBinding(final EditFrequentGuestFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.startDateText, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.endDateText, "field 'endDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startDateCL, "method 'onViewClicked'");
    startDateView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // does not open two pickers or send the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endDateCL, "method 'onViewClicked'");
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_negative_button, "method 'onViewClicked'");
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_positive_button, "method 'onViewClicked'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainContent, "method 'onViewClicked'");
    mainContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeCL, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFrequentGuestFragment target = this.target;
    // A second unbind throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the fragment.
    this.target = null;

    target.startDateText = null;
    target.endDateText = null;

    // Removing each listener drops its reference to the fragment, which the view would otherwise
    // keep alive.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    mainContentView.setOnClickListener(null);
    mainContentView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
