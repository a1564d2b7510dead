/*
 * Fills the activity's view fields with views looked up by id under a root view, and sets them
 * back to null when unbound.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class VehicleHistoryActivity_ViewBinding implements Unbinder {
  public VehicleHistoryActivity target;

  @UiThread
  public VehicleHistoryActivity_ViewBinding(VehicleHistoryActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, used in the error raised if the id is
    // missing or the view has another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listViewHistory, "field 'mListView'", RecyclerView.class);
    target.zeroImageView = Utils.findRequiredViewAsType(source, R.id.zeroImageView, "field 'zeroImageView'", ImageView.class);
    target.zeroDataTitle = Utils.findRequiredViewAsType(source, R.id.zeroDataTitle, "field 'zeroDataTitle'", TextView.class);
    target.zeroDataDesc = Utils.findRequiredViewAsType(source, R.id.zeroDataDesc, "field 'zeroDataDesc'", TextView.class);
    target.zeroDataLayout = Utils.findRequiredViewAsType(source, R.id.zeroDataView, "field 'zeroDataLayout'", ConstraintLayout.class);
    target.containerZeroLayout = Utils.findRequiredViewAsType(source, R.id.container_zero_layout, "field 'containerZeroLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleHistoryActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each bound field is nulled so the activity keeps
    // no views after unbinding.
    this.target = null;

    target.mListView = null;
    target.zeroImageView = null;
    target.zeroDataTitle = null;
    target.zeroDataDesc = null;
    target.zeroDataLayout = null;
    target.containerZeroLayout = null;
  }
}
