/*
 * Dagger factory that hands back one constant String, the fully qualified name of
 * TestNotificationTroubleshootingViewModel, on every get() call.
 */
package com.selrivo.user.modules.testnotification.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TestNotificationTroubleshootingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  // The view model's class name serves as its key.
  @Override
  public String get() {
    // The literal must equal the view model's package plus class name, and moving or renaming the
    // class leaves this string unchanged.
    return "com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationTroubleshootingViewModel";
  }

  public static final class InstanceHolder {
  }
}
