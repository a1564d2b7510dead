/*
 * Declares the Dagger Factory type bound to GlobalSearchViewModel, carrying Dagger's scope,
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
public final class GlobalSearchViewModel_Factory implements Factory<GlobalSearchViewModel> {
  @Override
  public GlobalSearchViewModel get() {
    throw null;
  }
}
