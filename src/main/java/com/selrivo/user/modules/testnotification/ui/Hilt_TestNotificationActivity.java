/*
 * Abstract base of TestNotificationActivity that lazily creates its ActivityComponentManager and
 * has the activity injected when a Context first becomes available. The constructor registers the
 * listener, which reaches the injector interface through generatedComponent. The ViewModel factory
 * is wrapped so the component can supply ViewModels.
 */
package com.selrivo.user.modules.testnotification.ui;

import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.common.ui.CommonBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TestNotificationActivity extends CommonLoggedInBaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_TestNotificationActivity() {
        // Registering in the constructor means the listener exists before any Context is attached.
        addOnContextAvailableListener(new Hilt_TestNotificationActivity$1(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager is set, and the second check under the
        // lock stops racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
