/*
 * Binds HouseHelpListingAtGatePassAdapter's row holder to its layout through ButterKnife. The
 * constructor finds the name TextView and the photo ImageView in the row view and stores them on
 * the holder, throwing if either id is missing or has another view type. unbind nulls both fields
 * and releases the holder, after which a second unbind throws.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class HouseHelpListingAtGatePassAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HouseHelpListingAtGatePassAdapter.ViewHolder target;

  @UiThread
  public HouseHelpListingAtGatePassAdapter$ViewHolder_ViewBinding(
      HouseHelpListingAtGatePassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.houseHelpName = Utils.findRequiredViewAsType(source, R.id.houseHelpName, "field 'houseHelpName'", TextView.class);
    target.househelpImage = Utils.findRequiredViewAsType(source, R.id.househelpImage, "field 'househelpImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHelpListingAtGatePassAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseHelpName = null;
    target.househelpImage = null;
  }
}
