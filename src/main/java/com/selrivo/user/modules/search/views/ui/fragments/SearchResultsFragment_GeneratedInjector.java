/*
 * Lets Hilt's fragment component fill a SearchResultsFragment's injected members through a single
 * inject call, while the OriginatingElement annotation ties this interface to the fragment class
 * it serves.
 */
package com.selrivo.user.modules.search.views.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link SearchResultsFragment}.
 */
@OriginatingElement(
    topLevelClass = SearchResultsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public abstract interface SearchResultsFragment_GeneratedInjector {
  void inject(SearchResultsFragment searchResultsFragment);
}
