/*
 * Lets Hilt's fragment component fill a SearchLoadMoreFragment's injected members through a single
 * inject call, while the OriginatingElement annotation ties this interface to the fragment class
 * it serves.
 */
package com.selrivo.user.modules.search.views.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link SearchLoadMoreFragment}.
 */
@OriginatingElement(
    topLevelClass = SearchLoadMoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public abstract interface SearchLoadMoreFragment_GeneratedInjector {
  void inject(SearchLoadMoreFragment searchLoadMoreFragment);
}
