/*
 * Hilt installs this entry point in the fragment component, and Hilt_SelectFlatFragment casts its
 * component to it to inject a SelectFlatFragment.
 */
package com.selrivo.user.modules.flats.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelectFlatFragment.class
)
@GeneratedEntryPoint
public interface SelectFlatFragment_GeneratedInjector {
  void injectSelectFlatFragment(SelectFlatFragment fragment);
}
