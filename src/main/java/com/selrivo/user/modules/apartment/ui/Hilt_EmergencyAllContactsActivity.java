/*
 * Gives EmergencyAllContactsActivity Hilt injection. The constructor registers a context-available
 * listener that performs the one-time injection through generatedComponent, which builds the
 * ActivityComponentManager lazily under a lock. The default view model factory is routed through
 * Hilt so that the activity's view models can receive injected dependencies.
 */
package com.selrivo.user.modules.apartment.ui;

import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.common.ui.MgBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EmergencyAllContactsActivity extends MgBaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_EmergencyAllContactsActivity() {
    super();
    // Registered in the constructor so that injection happens as soon as the context exists,
    // before subclass code can use injected fields.
    addOnContextAvailableListener(new Hilt_EmergencyAllContactsActivity$1(this));
  }

  /**
   * The component manager, built on first use by generatedComponent.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    generatedComponent();
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field lets callers skip the lock once the manager exists; the inner re-check
    // ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
    this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Set by the context-available listener; it keeps injection to a single run.
   */
  public boolean injected = false;
}
