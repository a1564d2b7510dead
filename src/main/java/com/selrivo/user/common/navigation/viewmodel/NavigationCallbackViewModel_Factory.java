/*
 * Builds NavigationCallbackViewModel objects for Dagger through its Factory interface. Each get
 * call constructs a new instance with no arguments, and nothing is cached between calls.
 */
package com.selrivo.user.common.navigation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationCallbackViewModel_Factory implements Factory<NavigationCallbackViewModel> {
  @Override
  public NavigationCallbackViewModel get() {
    return new NavigationCallbackViewModel();
  }

  public static final class InstanceHolder {
  }
}
