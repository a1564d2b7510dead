/*
 * Dagger factory for TestNotificationViewModel with one get() method that ends in throw null,
 * which Java raises as a NullPointerException, so no call returns an instance.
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
    "KotlinInternal",
    "KotlinInternalInJava",
    "unchecked",
    "rawtypes"
})
public final class TestNotificationViewModel_Factory implements Factory<TestNotificationViewModel> {
  @Override
  public TestNotificationViewModel get() {
    throw null;
  }
}
