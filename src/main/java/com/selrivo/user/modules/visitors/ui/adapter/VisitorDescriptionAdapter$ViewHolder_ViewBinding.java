/*
 * Binds the seven view fields of a VisitorDescriptionAdapter.ViewHolder to views looked up by id
 * in a row, and clears them again in unbind. The constructor must run before the holder's fields
 * are read. Unbind may run only once for each binding.
 */
package com.selrivo.user.modules.visitors.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public class VisitorDescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Unbind sets it to null, which is how a second unbind call is detected.
   */
  public VisitorDescriptionAdapter.ViewHolder target;

  @UiThread
  public VisitorDescriptionAdapter$ViewHolder_ViewBinding(VisitorDescriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has
    // another type. A layout change therefore breaks here at bind time, not at first use.
    target.desc1Img = Utils.findRequiredViewAsType(source, R.id.imageView30, "field 'desc1Img'", ImageView.class);
    target.desc1Text = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'desc1Text'", TextView.class);
    target.desc1ExtraImg = Utils.findRequiredViewAsType(source, R.id.imageView35, "field 'desc1ExtraImg'", CircularImageView.class);
    target.desc1ExtraText = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'desc1ExtraText'", TextView.class);
    target.desc1Extra = Utils.findRequiredViewAsType(source, R.id.desc1Extra, "field 'desc1Extra'", ConstraintLayout.class);
    target.desc1 = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'desc1'", ConstraintLayout.class);
    target.descArrow1 = Utils.findRequiredViewAsType(source, R.id.descArrow1, "field 'descArrow1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorDescriptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.desc1Img = null;
    target.desc1Text = null;
    target.desc1ExtraImg = null;
    target.desc1ExtraText = null;
    target.desc1Extra = null;
    target.desc1 = null;
    target.descArrow1 = null;
  }
}
