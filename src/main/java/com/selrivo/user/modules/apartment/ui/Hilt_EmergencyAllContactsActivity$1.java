/*
 * Injects EmergencyAllContactsActivity the first time its context becomes available, using the
 * activity's shared injected flag so that a repeat call does nothing.
 */
package com.selrivo.user.modules.apartment.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class Hilt_EmergencyAllContactsActivity$1 implements OnContextAvailableListener {
  public final Hilt_EmergencyAllContactsActivity activity;

  public Hilt_EmergencyAllContactsActivity$1(Hilt_EmergencyAllContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // This check-then-set is the only guard against injecting twice.
    if (activity.injected) return;
    activity.injected = true;
    ((EmergencyAllContactsActivity_GeneratedInjector) activity.generatedComponent()).inject((EmergencyAllContactsActivity)activity);
  }
}
