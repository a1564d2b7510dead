/*
 * Entry point installed in the fragment component, so that component can be cast to it and asked
 * to inject a HomeScreenFragment's dependencies.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeScreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeScreenFragment_GeneratedInjector {
  void inject(HomeScreenFragment fragment);
}
