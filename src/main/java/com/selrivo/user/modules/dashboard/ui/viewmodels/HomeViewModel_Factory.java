/*
 * Dagger factory for HomeViewModel whose get supplies no instance: it executes throw null, which
 * raises a NullPointerException.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
