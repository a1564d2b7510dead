/*
 * Assigns InterComSetupActivity's step2Card and step3Card from the given view and clears them in
 * unbind; step1Card and scrollView are not set here.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class InterComSetupActivity_ViewBinding implements Unbinder {
  public InterComSetupActivity target;

  @UiThread
  public InterComSetupActivity_ViewBinding(InterComSetupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the view is missing or is not a
    // CardView.
    target.step2Card = Utils.findRequiredViewAsType(source, R.id.step2Card, "field 'step2Card'", CardView.class);
    target.step3Card = Utils.findRequiredViewAsType(source, R.id.step3Card, "field 'step3Card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterComSetupActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step2Card = null;
    target.step3Card = null;
  }
}
