/*
 * Entry point installed in the fragment component, with one method that member-injects
 * InitialCheckingFragment; the fragment's base class casts its component to this type and calls
 * it.
 */
package com.selrivo.user.modules.testnotification.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = InitialCheckingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InitialCheckingFragment_GeneratedInjector {
   void injectInitialCheckingFragment(InitialCheckingFragment fragment);
}
