/*
 * Dagger factory for TestNotificationFailedViewModel with one get() method that ends in throw
 * null, which Java raises as a NullPointerException, so no call returns an instance.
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
public final class TestNotificationFailedViewModel_Factory implements Factory<TestNotificationFailedViewModel> {
  @Override
  public TestNotificationFailedViewModel get() {
    throw null;
  }
}
