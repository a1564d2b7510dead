/*
 * Supplies the fully qualified class name of NavigationViewModel as a String through Dagger's
 * Factory interface. Every get call returns this same constant text.
 */
package com.selrivo.user.common.navigation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.selrivo.user.common.navigation.viewmodel.NavigationViewModel";
  }

  public static final class InstanceHolder {
  }
}
