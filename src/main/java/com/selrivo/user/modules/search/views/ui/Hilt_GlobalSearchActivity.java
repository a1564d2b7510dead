/*
 * Base for GlobalSearchActivity that builds its Hilt component lazily and injects itself once its
 * context exists. The constructor registers a listener that calls generatedComponent and injects,
 * guarded by the shared injected flag. generatedComponent creates one ActivityComponentManager
 * under a lock, and componentManager reuses it.
 */
package com.selrivo.user.modules.search.views.ui;

import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.common.ui.CommonBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GlobalSearchActivity extends CommonBaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared with Hilt_GlobalSearchActivity$1, which sets it to true on the first injection.
     */
    public boolean injected = false;

    public Hilt_GlobalSearchActivity() {
        // Registered in the constructor so the listener is in place before any context arrives.
        addOnContextAvailableListener(new Hilt_GlobalSearchActivity$1(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Called for its side effect, so the returned field is never null.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check, under the lock, stops two threads that both passed the outer
                // check from building two managers.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
