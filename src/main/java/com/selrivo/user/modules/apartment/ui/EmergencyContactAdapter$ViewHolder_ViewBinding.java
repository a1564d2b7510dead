/*
 * Connects the four views of an emergency contact row to the public fields of
 * EmergencyContactAdapter.ViewHolder, looking each one up by id and checking its type.
 * ButterKnife.bind in the holder's constructor creates this binding. unbind nulls the same fields
 * and can be called only once per binding.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public class EmergencyContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EmergencyContactAdapter.ViewHolder target;

  @UiThread
  public EmergencyContactAdapter$ViewHolder_ViewBinding(EmergencyContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.eContactimageView1 = Utils.findRequiredViewAsType(source, R.id.eContactimageView1, "field 'eContactimageView1'", CircularImageView.class);
    target.eContacttextView1 = Utils.findRequiredViewAsType(source, R.id.eContacttextView1, "field 'eContacttextView1'", TextView.class);
    target.eContacttextView3 = Utils.findRequiredViewAsType(source, R.id.eContacttextView3, "field 'eContacttextView3'", TextView.class);
    target.eContactCall = Utils.findRequiredViewAsType(source, R.id.eContactCall, "field 'eContactCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eContactimageView1 = null;
    target.eContacttextView1 = null;
    target.eContacttextView3 = null;
    target.eContactCall = null;
  }
}
