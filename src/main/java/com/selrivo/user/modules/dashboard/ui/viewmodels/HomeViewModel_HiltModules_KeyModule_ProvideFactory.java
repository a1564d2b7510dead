/*
 * Dagger factory whose get returns the fully qualified class name of HomeViewModel as a string,
 * not an instance; the nested InstanceHolder declares no members.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return "com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel";
  }

  public static final class InstanceHolder {
  }
}
