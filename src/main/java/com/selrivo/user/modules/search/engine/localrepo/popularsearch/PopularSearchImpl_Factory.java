/*
 * Dagger Factory for this binding, reached through get() when the graph needs it; the bare
 * qualifier and scope annotations leave it unqualified and unscoped.
 */
package com.selrivo.user.modules.search.engine.localrepo.popularsearch;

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
public final class PopularSearchImpl_Factory implements Factory {

  @Override
  public Object get() {
    throw null;
  }
}
