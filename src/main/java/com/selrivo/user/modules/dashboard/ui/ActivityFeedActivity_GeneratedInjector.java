/*
 * Hilt entry point installed in the activity component. Hilt_ActivityFeedActivity$1 casts the
 * component from generatedComponent to this type and calls its one method to inject
 * ActivityFeedActivity's fields.
 */
package com.selrivo.user.modules.dashboard.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt. Do not modify.
 *
 */
@OriginatingElement(
    topLevelClass = ActivityFeedActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityFeedActivity_GeneratedInjector {
  void injectActivityFeedActivity(ActivityFeedActivity activityFeedActivity);
}
