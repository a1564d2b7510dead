/*
 * Context-available callback that Hilt_ActivityFeedActivity's constructor registers; when the
 * context arrives, it fetches the activity component and uses the generated injector to fill the
 * activity's fields.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class Hilt_ActivityFeedActivity$1 implements OnContextAvailableListener {
  public Hilt_ActivityFeedActivity$1(Hilt_ActivityFeedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Injects the activity only once.
    Hilt_ActivityFeedActivity activity = this.activity;
    if (!activity.injected) {
      // The flag is set before injecting, so any later context callback skips injection.
      activity.injected = true;
      ((ActivityFeedActivity_GeneratedInjector) activity.generatedComponent()).injectActivityFeedActivity((ActivityFeedActivity) activity);
    }
  }

  public final Hilt_ActivityFeedActivity activity;
}
