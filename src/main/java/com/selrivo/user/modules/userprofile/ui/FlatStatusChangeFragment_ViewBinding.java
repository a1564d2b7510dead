/*
 * Connects FlatStatusChangeFragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes that wiring in unbind. The constructor looks up each required view by id,
 * casts it where a typed field is needed, and installs DebouncingOnClickListener wrappers that
 * forward to onUpdateButtonClicked or onclick. Each clickable view is kept in a field so unbind
 * can detach its listener. unbind nulls the target's view fields and listeners and can succeed
 * only once.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class FlatStatusChangeFragment_ViewBinding implements Unbinder {
  public FlatStatusChangeFragment target;

  public View viewUpdateButton;

  public View viewBackButton;

  public View viewResidingCL;

  public View viewLetoutCL;

  public View viewFlatEmptyCL;

  @UiThread
  public FlatStatusChangeFragment_ViewBinding(final FlatStatusChangeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.residing = Utils.findRequiredViewAsType(source, R.id.residingCheckImg, "field 'residing'", ImageView.class);
    target.letout = Utils.findRequiredViewAsType(source, R.id.letoutCheckImg, "field 'letout'", ImageView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.flatEmptyCheckImg, "field 'empty'", ImageView.class);
    // updateButton is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'onUpdateButtonClicked'");
    target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", Button.class);
    viewUpdateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateButtonClicked();
      }
    });
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", ConstraintLayout.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    // These views have no field, only a handler. All four route to the same onclick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onclick'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.residingCL, "method 'onclick'");
    viewResidingCL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.letoutCL, "method 'onclick'");
    viewLetoutCL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flatEmptyCL, "method 'onclick'");
    viewFlatEmptyCL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before anything else, so a second unbind throws IllegalStateException instead
    // of clearing twice.
    FlatStatusChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.residing = null;
    target.letout = null;
    target.empty = null;
    target.updateButton = null;
    target.baseLayout = null;
    target.progressBarLayout = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // fragment.
    viewUpdateButton.setOnClickListener(null);
    viewUpdateButton = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewResidingCL.setOnClickListener(null);
    viewResidingCL = null;
    viewLetoutCL.setOnClickListener(null);
    viewLetoutCL = null;
    viewFlatEmptyCL.setOnClickListener(null);
    viewFlatEmptyCL = null;
  }
}
