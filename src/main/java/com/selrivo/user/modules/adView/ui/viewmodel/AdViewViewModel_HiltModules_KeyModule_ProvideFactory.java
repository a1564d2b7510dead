/*
 * Dagger Factory whose get returns one constant string, the fully qualified class name of
 * AdViewViewModel, on every call; InstanceHolder declares no members.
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
public final class AdViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    public static final class InstanceHolder {
    }

    @Override
    public String get() {
        return "com.selrivo.user.modules.adView.ui.viewmodel.AdViewViewModel";
    }
}
