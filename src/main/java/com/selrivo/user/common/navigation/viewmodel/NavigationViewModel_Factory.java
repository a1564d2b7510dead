/*
 * Builds NavigationViewModel objects for Dagger through its Factory interface. Each get call
 * creates a new instance with no constructor arguments and no caching.
 */
package com.selrivo.user.common.navigation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  @Override
  public NavigationViewModel get() {
    return new NavigationViewModel();
  }

  public static final class InstanceHolder {
  }
}
