/*
 * Binds MainGateCallAlertFragment to its layout through ButterKnife. parent and closeCL are looked
 * up in the source view, and the close and call buttons both get debounced listeners that forward
 * to onViewClicked. The two clickable views are kept so that unbind can remove their listeners
 * after nulling the fragment's fields. A second unbind throws.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class MainGateCallAlertFragment_ViewBinding implements Unbinder {
  public MainGateCallAlertFragment target;

  public View closeView;

  public View callView;

  @UiThread
  public MainGateCallAlertFragment_ViewBinding(final MainGateCallAlertFragment target,
      View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'parent'", CoordinatorLayout.class);
    View view = Utils.findRequiredView(source, R.id.closeCL, "field 'closeCL' and method 'onViewClicked'");
    target.closeCL = Utils.castView(view, R.id.closeCL, "field 'closeCL'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnCall has no field on the fragment, so the view is only found, not cast, and callView
    // keeps it just for its listener.
    view = Utils.findRequiredView(source, R.id.btnCall, "method 'onViewClicked'");
    callView = view;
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
    MainGateCallAlertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.closeCL = null;

    // Each listener captures the fragment as target. Clearing them means a late tap can no longer
    // call onViewClicked on the unbound fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
