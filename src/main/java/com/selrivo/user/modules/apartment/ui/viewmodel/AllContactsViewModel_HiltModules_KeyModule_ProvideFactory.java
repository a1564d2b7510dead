/*
 * Dagger Factory whose get() returns the view model's fully qualified class name as a String, the
 * same value on every call. The nested InstanceHolder class is empty.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.selrivo.user.modules.apartment.ui.viewmodel.AllContactsViewModel";
  }

  public static final class InstanceHolder {
  }
}
