/*
 * Declares the entry point through which the activity-level Hilt component injects the fields of a
 * GlobalSearchActivity.
 */
package com.selrivo.user.modules.search.views.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GlobalSearchActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface GlobalSearchActivity_GeneratedInjector {
    // Called once per activity instance, from the context-available listener, with the activity
    // cast to its concrete type.
    void inject(GlobalSearchActivity globalSearchActivity);
}
