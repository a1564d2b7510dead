/*
 * Entry point installed in the activity component, with one method that member-injects
 * TestNotificationActivity; the activity's base class casts its component to this type and calls
 * it.
 */
package com.selrivo.user.modules.testnotification.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = TestNotificationActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TestNotificationActivity_GeneratedInjector {
   void injectTestNotificationActivity(TestNotificationActivity activity);
}
