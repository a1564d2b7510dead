/*
 * Declares the entry point through which the fragment-level Hilt component injects the fields of a
 * PopularSearchFragment.
 */
package com.selrivo.user.modules.search.views.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PopularSearchFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PopularSearchFragment_GeneratedInjector {
    // Called once per fragment instance by Hilt_PopularSearchFragment.inject, on attach.
    void inject(PopularSearchFragment popularSearchFragment);
}
