/*
 * Dagger Factory that returns a new SearchRestApiImpl from each get() call; the constructor takes
 * no arguments, so the factory holds no providers, and it stays unscoped.
 */
package com.selrivo.user.modules.search.engine.remoterepo;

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
public final class SearchRestApiImpl_Factory implements Factory {

  @Override
  public Object get() {
    return new SearchRestApiImpl();
  }

  public static final class InstanceHolder {
  }
}
