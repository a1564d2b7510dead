/*
 * Hilt entry point, installed in the fragment component, whose single method injects a
 * SecurityGuardsFragment's dependencies.
 */
package com.selrivo.user.modules.apartment.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SecurityGuardsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SecurityGuardsFragment_GeneratedInjector {
  void injectSecurityGuardsFragment(SecurityGuardsFragment securityGuardsFragment);
}
