/*
 * Wires ManageCommitteActivity's four empty-state view fields to views in the activity's content,
 * and clears them again. Each lookup checks the id and casts to the field's type, so a layout
 * missing one of them makes the constructor throw. unbind nulls the fields and the stored target.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

/**
 * Provides a binding between {@link ManageCommitteActivity} and a view.
 */
public class ManageCommitteActivity_ViewBinding implements Unbinder {
  public ManageCommitteActivity target;

  @UiThread
  public ManageCommitteActivity_ViewBinding(ManageCommitteActivity target, View source) {
    this.target = target;

    target.zeroImageView = Utils.findRequiredViewAsType(source, R.id.zeroImageView, "field 'zeroImageView'", ImageView.class);
    target.zeroDataTitle = Utils.findRequiredViewAsType(source, R.id.zeroDataTitle, "field 'zeroDataTitle'", TextView.class);
    target.zeroDataDesc = Utils.findRequiredViewAsType(source, R.id.zeroDataDesc, "field 'zeroDataDesc'", TextView.class);
    target.zeroDataView = Utils.findRequiredViewAsType(source, R.id.zeroDataView, "field 'zeroDataView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCommitteActivity target = this.target;
    // The target is nulled before the fields, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zeroImageView = null;
    target.zeroDataTitle = null;
    target.zeroDataDesc = null;
    target.zeroDataView = null;
  }
}
