/*
 * Copies the views of a WelcomePopupFragment layout into the fragment's fields and connects the
 * close icon to onViewClicked; unbind reverses both steps.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class WelcomePopupFragment_ViewBinding implements Unbinder {
  public WelcomePopupFragment target;

  public View closeClickView;

  @UiThread
  public WelcomePopupFragment_ViewBinding(final WelcomePopupFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing from the layout or
    // has a different type.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onViewClicked'");
    target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", AppCompatImageView.class);
    // Kept so that unbind can remove the click listener later.
    closeClickView = view;
    // The debouncing listener ignores clicks that follow each other too quickly, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'descriptionView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePopupFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.closeImageView = null;
    target.image = null;
    target.title = null;
    target.descriptionView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
