/*
 * Attaches LocalServicesListActivity's eleven view fields to views under a root and clears them
 * again on unbind. All eleven lookups are required, so the inflated layout must contain every id
 * with a matching view class.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class LocalServicesListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; unbind nulls it, so the binding can only be cleared
   * once.
   */
  public LocalServicesListActivity target;

  @UiThread
  public LocalServicesListActivity_ViewBinding(LocalServicesListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, quoting the field name in its message, when the id is missing
    // or the view's class differs.
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_result, "field 'noResultLayout'", RelativeLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.text_no_result_found, "field 'noResultText'", TextView.class);
    target.emptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'emptyStateMessage'", TextView.class);
    // Two distinct checkboxes are bound, jobCheckbox and insideBox, both as AppCompatCheckBox.
    target.jobCheckbox = Utils.findRequiredViewAsType(source, R.id.jobCheckbox, "field 'jobCheckbox'", AppCompatCheckBox.class);
    target.jobsBannerView = Utils.findRequiredViewAsType(source, R.id.jobsBannerView, "field 'jobsBannerView'", ConstraintLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
    target.insideBox = Utils.findRequiredViewAsType(source, R.id.insideBox, "field 'insideBox'", AppCompatCheckBox.class);
    target.zeroImageView = Utils.findRequiredViewAsType(source, R.id.zeroImageView, "field 'zeroImageView'", ImageView.class);
    target.zeroDataTitle = Utils.findRequiredViewAsType(source, R.id.zeroDataTitle, "field 'zeroDataTitle'", TextView.class);
    target.zeroDataDesc = Utils.findRequiredViewAsType(source, R.id.zeroDataDesc, "field 'zeroDataDesc'", TextView.class);
    target.zeroDataView = Utils.findRequiredViewAsType(source, R.id.zeroDataView, "field 'zeroDataView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalServicesListActivity target = this.target;
    // Guards against a repeated unbind: the first call sets target to null before clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the eleven fields set in the constructor, so the activity drops its
    // references to the old views.
    target.noResultLayout = null;
    target.noResultText = null;
    target.emptyStateMessage = null;
    target.jobCheckbox = null;
    target.jobsBannerView = null;
    target.filterLayout = null;
    target.insideBox = null;
    target.zeroImageView = null;
    target.zeroDataTitle = null;
    target.zeroDataDesc = null;
    target.zeroDataView = null;
  }
}
