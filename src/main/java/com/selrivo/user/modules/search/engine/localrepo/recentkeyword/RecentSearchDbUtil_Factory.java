/*
 * Dagger Factory that returns a freshly built RecentSearchDbUtil from each get() call; it holds no
 * providers because the constructor takes no arguments, and empty scope metadata leaves it
 * unscoped.
 */
package com.selrivo.user.modules.search.engine.localrepo.recentkeyword;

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
public final class RecentSearchDbUtil_Factory implements Factory {

  @Override
  public Object get() {
    return new RecentSearchDbUtil();
  }

  public static final class InstanceHolder {
  }
}
