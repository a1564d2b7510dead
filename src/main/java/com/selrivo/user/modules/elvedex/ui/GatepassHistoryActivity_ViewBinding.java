/*
 * Looks up the seven annotated views of GatepassHistoryActivity by id in a source view, stores
 * them in its fields, and nulls them again on unbind. Each lookup fails with an exception naming
 * the field if the id is missing or the view has another type.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class GatepassHistoryActivity_ViewBinding implements Unbinder {
  public GatepassHistoryActivity target;

  @UiThread
  public GatepassHistoryActivity_ViewBinding(GatepassHistoryActivity target, View source) {
    this.target = target;

    // The quoted field descriptions appear only in the exception message when a lookup fails.
    target.gatepassHistoryList = Utils.findRequiredViewAsType(source, R.id.gatepass_history_list, "field 'gatepassHistoryList'", RecyclerView.class);
    target.zeroImageView = Utils.findRequiredViewAsType(source, R.id.zeroImageView, "field 'zeroImageView'", ImageView.class);
    target.zeroDataTitle = Utils.findRequiredViewAsType(source, R.id.zeroDataTitle, "field 'zeroDataTitle'", TextView.class);
    target.zeroDataDesc = Utils.findRequiredViewAsType(source, R.id.zeroDataDesc, "field 'zeroDataDesc'", TextView.class);
    target.zeroDataLayout = Utils.findRequiredViewAsType(source, R.id.zeroDataView, "field 'zeroDataLayout'", ConstraintLayout.class);
    target.containerZeroLayout = Utils.findRequiredViewAsType(source, R.id.container_zero_layout, "field 'containerZeroLayout'", ConstraintLayout.class);
    target.givelayout = Utils.findRequiredViewAsType(source, R.id.give_layout, "field 'givelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatepassHistoryActivity target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gatepassHistoryList = null;
    target.zeroImageView = null;
    target.zeroDataTitle = null;
    target.zeroDataDesc = null;
    target.zeroDataLayout = null;
    target.containerZeroLayout = null;
    target.givelayout = null;
  }
}
