/*
 * Dagger Factory for a view model whose get() hands back no object: throw null raises a
 * NullPointerException on every call.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityGuardsViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
