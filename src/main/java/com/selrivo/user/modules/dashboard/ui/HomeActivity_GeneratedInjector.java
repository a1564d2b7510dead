/*
 * Hilt entry point in the activity component; Hilt_HomeActivity$1 casts the component to this type
 * and calls its one method to inject HomeActivity.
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
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
