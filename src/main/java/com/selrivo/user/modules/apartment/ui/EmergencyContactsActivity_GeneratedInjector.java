/*
 * Hilt entry point installed in the activity component; it declares the inject method through
 * which Hilt fills the dependencies of an EmergencyContactsActivity.
 */
package com.selrivo.user.modules.apartment.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmergencyContactsActivity.class
)
@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class)
public interface EmergencyContactsActivity_GeneratedInjector {
  void inject(EmergencyContactsActivity emergencyContactsActivity);
}
