/*
 * Binds a FrequentCategorySelectionFragment to the views under a root view and routes clicks on
 * five views to five separate no-argument handlers. Only the visiting-help and cab layouts are
 * stored in fragment fields. The delivery, close and base views are kept here only so unbind can
 * detach their listeners. unbind runs once, clearing the two fields and all five listeners, and
 * throws if called again.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class FrequentCategorySelectionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already gone.
   */
  public FrequentCategorySelectionFragment target;

  public View viewVisitingHelpLayout;

  public View viewCabLayout;

  public View viewDeliveryLayout;

  public View viewCloseImageView;

  public View viewBaseLayout;

  @UiThread
  public FrequentCategorySelectionFragment_ViewBinding(final FrequentCategorySelectionFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with this description, and castView also throws if the view
    // is not a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.visitingHelpLayout, "field 'visitingHelpLayout' and method 'onVisitingHelpLayoutClicked'");
    target.visitingHelpLayout = Utils.castView(view, R.id.visitingHelpLayout, "field 'visitingHelpLayout'", ConstraintLayout.class);
    viewVisitingHelpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitingHelpLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cabLayout, "field 'cabLayout' and method 'onCabLayoutClicked'");
    target.cabLayout = Utils.castView(view, R.id.cabLayout, "field 'cabLayout'", ConstraintLayout.class);
    viewCabLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCabLayoutClicked();
      }
    });
    // Looked up for its click only, so there is no type check and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.deliveryLayout, "method 'onDeliveryLayoutClicked'");
    viewDeliveryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryLayoutClicked();
      }
    });
    // The close icon and the base layout each call their own handler rather than sharing one.
    view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onCloseImageViewClicked'");
    viewCloseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseImageViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.baseLayout, "method 'onBaseLayoutClicked'");
    viewBaseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequentCategorySelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two fields set in the constructor are nulled here.
    target.visitingHelpLayout = null;
    target.cabLayout = null;

    // Removing the listeners drops the references they hold to the fragment.
    viewVisitingHelpLayout.setOnClickListener(null);
    viewVisitingHelpLayout = null;
    viewCabLayout.setOnClickListener(null);
    viewCabLayout = null;
    viewDeliveryLayout.setOnClickListener(null);
    viewDeliveryLayout = null;
    viewCloseImageView.setOnClickListener(null);
    viewCloseImageView = null;
    viewBaseLayout.setOnClickListener(null);
    viewBaseLayout = null;
  }
}
