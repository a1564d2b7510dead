/*
 * Context-available callback that Hilt_HomeActivity's constructor registers; on the first context
 * it gets the activity component and injects HomeActivity's fields through the generated injector.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class Hilt_HomeActivity$1 implements OnContextAvailableListener {
  public Hilt_HomeActivity$1(Hilt_HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Injects the activity only once.
    Hilt_HomeActivity activity = this.activity;
    if (!activity.injected) {
      // Setting the flag first means that a repeated context callback finds it true and does not
      // inject again.
      activity.injected = true;
      ((HomeActivity_GeneratedInjector) activity.generatedComponent()).injectHomeActivity((HomeActivity) activity);
    }
  }

  public final Hilt_HomeActivity activity;
}
