/*
 * Supplies the fully qualified class name of PopularSearchViewModel as a String through Dagger's
 * Factory interface; the literal must match the class's real name, so renaming or moving the class
 * means changing it.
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
public final class PopularSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.selrivo.user.modules.search.views.viewmodels.PopularSearchViewModel";
  }

  public static final class InstanceHolder {
  }
}
