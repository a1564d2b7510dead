/*
 * Supplies the fully qualified class name of NavigationCallbackViewModel as a String through
 * Dagger's Factory interface. Every get call returns this same constant, which matches that view
 * model's package and name.
 */
package com.selrivo.user.common.navigation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationCallbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel";
  }

  public static final class InstanceHolder {
  }
}
