/*
 * Hilt entry point installed in the fragment component; it declares the inject method through
 * which Hilt fills the dependencies of an AllContactsFragment.
 */
package com.selrivo.user.modules.apartment.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllContactsFragment.class
)
@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
public interface AllContactsFragment_GeneratedInjector {
  void inject(AllContactsFragment allContactsFragment);
}
