/*
 * Injects EmergencyContactsActivity once, when its context first becomes available; the injected
 * flag on the activity makes any later call return immediately.
 */
package com.selrivo.user.modules.apartment.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class Hilt_EmergencyContactsActivity$1 implements OnContextAvailableListener {
  public final Hilt_EmergencyContactsActivity activity;

  public Hilt_EmergencyContactsActivity$1(Hilt_EmergencyContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Checking and then setting this flag is what prevents a second injection.
    if (activity.injected) return;
    activity.injected = true;
    ((EmergencyContactsActivity_GeneratedInjector) activity.generatedComponent()).inject((EmergencyContactsActivity)activity);
  }
}
