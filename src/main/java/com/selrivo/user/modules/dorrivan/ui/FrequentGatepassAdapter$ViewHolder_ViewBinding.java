/*
 * Wires FrequentGatepassAdapter's row holder to its layout through ButterKnife. The constructor
 * finds the gatePassLabel TextView in the row view and stores it on the holder, and unbind clears
 * that field again.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class FrequentGatepassAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FrequentGatepassAdapter.ViewHolder target;

  @UiThread
  public FrequentGatepassAdapter$ViewHolder_ViewBinding(FrequentGatepassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time, naming the field in its message, if the row
    // layout lacks gatePassLabel or that view is not a TextView.
    target.gatePassLabel = Utils.findRequiredViewAsType(source, R.id.gatePassLabel, "field 'gatePassLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequentGatepassAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gatePassLabel = null;
  }
}
