/*
 * Gives EmergencyContactsActivity Hilt injection. The constructor adds a context-available
 * listener that injects through generatedComponent, and that method creates the
 * ActivityComponentManager on first use under a lock. The default view model factory is wrapped by
 * Hilt so that this activity's view models can get injected dependencies.
 */
package com.selrivo.user.modules.apartment.ui;

import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.common.ui.MgBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EmergencyContactsActivity extends MgBaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_EmergencyContactsActivity() {
    super();
    // Registering here, in the constructor, ensures injection runs as soon as a context exists,
    // before subclass code touches injected fields.
    addOnContextAvailableListener(new Hilt_EmergencyContactsActivity$1(this));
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
    // Double-checked locking on a volatile field ensures concurrent first calls still share a
    // single manager.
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
   * Written by the context-available listener so that injection runs at most once.
   */
  public boolean injected = false;
}
