/*
 * Wires the six view fields of a building row holder to their children in the row layout, and
 * nulls them on unbind.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class RDCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RDCatalogAdapter.ViewHolder target;

  @UiThread
  public RDCatalogAdapter$ViewHolder_ViewBinding(RDCatalogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgbuiling = Utils.findRequiredViewAsType(source, R.id.imgbuiling, "field 'imgbuiling'", ImageView.class);
    target.rdBName = Utils.findRequiredViewAsType(source, R.id.rdBName, "field 'rdBName'", TextView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.nextImage, "field 'nextImage'", ImageView.class);
    target.selectBox = Utils.findRequiredViewAsType(source, R.id.selectBox, "field 'selectBox'", AppCompatCheckBox.class);
    // flatSep is looked up with findRequiredView and no cast, because the field is declared as a
    // plain View.
    target.flatSep = Utils.findRequiredView(source, R.id.flatSep, "field 'flatSep'");
    target.flatsLabel = Utils.findRequiredViewAsType(source, R.id.flatsLabel, "field 'flatsLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RDCatalogAdapter.ViewHolder target = this.target;
    // unbind works once; after target is cleared, a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbuiling = null;
    target.rdBName = null;
    target.nextImage = null;
    target.selectBox = null;
    target.flatSep = null;
    target.flatsLabel = null;
  }
}
