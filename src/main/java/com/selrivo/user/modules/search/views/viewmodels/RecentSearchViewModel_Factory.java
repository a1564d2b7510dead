/*
 * Declares the Dagger Factory type bound to RecentSearchViewModel, carrying Dagger's scope,
 * qualifier and generation metadata annotations, with unchecked and raw-type warnings suppressed.
 */
package com.selrivo.user.modules.search.views.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentSearchViewModel_Factory implements Factory<RecentSearchViewModel> {
  @Override
  public RecentSearchViewModel get() {
    throw null;
  }
}
