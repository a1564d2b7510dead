/*
 * Dagger factory for TestNotificationTroubleshootingViewModel with a single get() method that ends
 * in throw null, which Java turns into a NullPointerException, so no call returns an instance.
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
public final class TestNotificationTroubleshootingViewModel_Factory implements Factory<TestNotificationTroubleshootingViewModel> {
  @Override
  public TestNotificationTroubleshootingViewModel get() {
    throw null;
  }
}
