/*
 * Dagger Factory for AdViewViewModel whose get creates no instance, since throw null raises a
 * NullPointerException on every call.
 */
package com.selrivo.user.modules.adView.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("ALL")
public final class AdViewViewModel_Factory implements Factory<AdViewViewModel> {
    @Override
    public AdViewViewModel get() {
        throw null;
    }
}
