/*
 * Connects EComNumChangeBottomDialog to its inflated sheet. It assigns ringtoneSheet, headerText,
 * swapText and swapCL, and makes the edit, swap, delete and close rows forward taps to
 * onClickVolume. Listener views are kept in fields so that unbind can detach them and null every
 * reference.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class EComNumChangeBottomDialog_ViewBinding implements Unbinder {
  public EComNumChangeBottomDialog target;

  public View viewEditCL;

  public View viewDeleteCL;

  public View viewSwapCL;

  public View viewCloseCL;

  @UiThread
  public EComNumChangeBottomDialog_ViewBinding(final EComNumChangeBottomDialog target,
      View source) {
    this.target = target;

    target.ringtoneSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_ringtone, "field 'ringtoneSheet'", ConstraintLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.swapText = Utils.findRequiredViewAsType(source, R.id.swapText, "field 'swapText'", TextView.class);
    View view;
    // swapCL is both a field and a click source, so it is found once, cast into the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.swapCL, "field 'swapCL' and method 'onClickVolume'");
    target.swapCL = Utils.castView(view, R.id.swapCL, "field 'swapCL'", ConstraintLayout.class);
    viewSwapCL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view so onClickVolume can switch on its id; all four listeners call
        // the same method.
        target.onClickVolume(clickedView);
      }
    });
    // editCL, deleteCL and closeCL are only click sources, so they are kept in these binding
    // fields and never written into the dialog.
    view = Utils.findRequiredView(source, R.id.editCL, "method 'onClickVolume'");
    viewEditCL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickVolume(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteCL, "method 'onClickVolume'");
    viewDeleteCL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickVolume(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeCL, "method 'onClickVolume'");
    viewCloseCL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickVolume(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EComNumChangeBottomDialog target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ringtoneSheet = null;
    target.headerText = null;
    target.swapText = null;
    target.swapCL = null;

    // Detaching each listener stops these views from calling into a dialog whose bindings are
    // gone.
    viewSwapCL.setOnClickListener(null);
    viewSwapCL = null;
    viewEditCL.setOnClickListener(null);
    viewEditCL = null;
    viewDeleteCL.setOnClickListener(null);
    viewDeleteCL = null;
    viewCloseCL.setOnClickListener(null);
    viewCloseCL = null;
  }
}
