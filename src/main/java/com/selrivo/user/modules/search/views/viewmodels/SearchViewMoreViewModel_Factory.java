/*
 * Declares the Dagger Factory type bound to SearchViewMoreViewModel, carrying Dagger's scope,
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
public final class SearchViewMoreViewModel_Factory implements Factory<SearchViewMoreViewModel> {
  @Override
  public SearchViewMoreViewModel get() {
    throw null;
  }
}
