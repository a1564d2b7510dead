/*
 * Dagger Factory that returns a new HasCacheExpired from each get() call; the class takes no
 * constructor arguments, and empty scope metadata leaves the binding unscoped.
 */
package com.selrivo.user.modules.search.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HasCacheExpired_Factory implements Factory {

  @Override
  public Object get() {
    return new HasCacheExpired();
  }

  public static final class InstanceHolder {
  }
}
