/*
 * Connects GatepassFragment's view fields to the views in its layout and routes taps on the edit
 * and delete gatepass buttons to the fragment's onViewClicked. The constructor resolves every
 * field from the source view and fails at once if any required id is absent or has the wrong type.
 * It keeps the two clickable views so that unbind can detach their listeners. unbind nulls each
 * view field on the fragment and clears both listeners. It may run once per binding, since a
 * second call throws.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class GatepassFragment_ViewBinding implements Unbinder {
  public GatepassFragment target;

  /**
   * Held only so unbind can remove the click listener set on it. The fragment's editGatepassButton
   * field is cleared separately.
   */
  public View editGatepassView;

  public View deleteGatepassView;

  @UiThread
  public GatepassFragment_ViewBinding(final GatepassFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field name if the id is missing or the view
    // cannot be cast. A layout change that breaks a binding therefore shows up when the fragment
    // binds.
    target.iconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'iconTime'", AppCompatImageView.class);
    target.timeRV = Utils.findRequiredViewAsType(source, R.id.timeRV, "field 'timeRV'", RecyclerView.class);
    // The field close is bound to the id closeCL, and itemsForVendor below to cl. Field names and
    // ids do not match here, so a rename must keep these pairings.
    target.close = Utils.findRequiredViewAsType(source, R.id.closeCL, "field 'close'", ImageView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageButton.class);
    target.itemsForVendor = Utils.findRequiredViewAsType(source, R.id.cl, "field 'itemsForVendor'", ConstraintLayout.class);
    target.setImgCL = Utils.findRequiredViewAsType(source, R.id.setImgCL, "field 'setImgCL'", ConstraintLayout.class);
    target.setImg = Utils.findRequiredViewAsType(source, R.id.setImg, "field 'setImg'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", AppCompatEditText.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'parent'", CoordinatorLayout.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    // This id constant comes from butterknife.R rather than the app's R class, so the layout must
    // contain a view using that id.
    target.text = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'text'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.setTime = Utils.findRequiredViewAsType(source, R.id.setTime, "field 'setTime'", TextView.class);
    target.setApprovedBy = Utils.findRequiredViewAsType(source, R.id.setApprovedBy, "field 'setApprovedBy'", TextView.class);
    target.textView50 = Utils.findRequiredViewAsType(source, R.id.textView50, "field 'textView50'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.constraintLayout6 = Utils.findRequiredViewAsType(source, R.id.constraintLayout6, "field 'constraintLayout6'", ConstraintLayout.class);
    target.bottomSheetTime = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_time, "field 'bottomSheetTime'", ConstraintLayout.class);
    target.editImage = Utils.findRequiredViewAsType(source, R.id.edit_image, "field 'editImage'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", ConstraintLayout.class);
    target.givenByLayout = Utils.findRequiredViewAsType(source, R.id.given_by_layout, "field 'givenByLayout'", ConstraintLayout.class);
    // findRequiredView is used because the same untyped view is needed twice: once cast into the
    // field and once to receive the click listener.
    View view = Utils.findRequiredView(source, R.id.edit_gatepass, "field 'editGatepassButton' and method 'onViewClicked'");
    target.editGatepassButton = Utils.castView(view, R.id.edit_gatepass, "field 'editGatepassButton'", AppCompatImageView.class);
    editGatepassView = view;
    // DebouncingOnClickListener drops further taps until it re-enables itself on the main thread
    // after the current one, so a rapid double tap reaches onViewClicked once. Both buttons share
    // onViewClicked, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The local view is reused for the delete button. deleteGatepassView keeps its own reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.delete_gatepass, "field 'deleteGatepassButton' and method 'onViewClicked'");
    target.deleteGatepassButton = Utils.castView(view, R.id.delete_gatepass, "field 'deleteGatepassButton'", AppCompatImageView.class);
    deleteGatepassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatepassFragment target = this.target;
    // target was nulled by the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTime = null;
    target.timeRV = null;
    target.close = null;
    target.send = null;
    target.itemsForVendor = null;
    target.setImgCL = null;
    target.setImg = null;
    target.editText = null;
    target.progressBarLayout = null;
    target.parent = null;
    target.imageView14 = null;
    target.textView22 = null;
    target.text = null;
    target.imageView = null;
    target.setTime = null;
    target.setApprovedBy = null;
    target.textView50 = null;
    target.progressBar = null;
    target.constraintLayout6 = null;
    target.bottomSheetTime = null;
    target.editImage = null;
    target.timeLayout = null;
    target.givenByLayout = null;
    target.editGatepassButton = null;
    target.deleteGatepassButton = null;
    target.container = null;

    // Each listener captures the fragment as target. Removing them stops taps from reaching
    // onViewClicked on a fragment whose view fields are now null.
    editGatepassView.setOnClickListener(null);
    editGatepassView = null;
    deleteGatepassView.setOnClickListener(null);
    deleteGatepassView = null;
  }
}
