/*
 * Hilt base between HomeActivity and CommonBaseActivity. Its constructor registers the injection
 * listener, which reaches generatedComponent when the context arrives; that method builds the
 * component manager lazily. The view-model factory uses the same activity component.
 */
package com.selrivo.user.modules.dashboard.ui;

import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.common.ui.CommonBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HomeActivity extends CommonBaseActivity implements
        GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked locking in generatedComponent, so the first, unlocked read
   * never sees a partly constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_HomeActivity() {
    addOnContextAvailableListener(new Hilt_HomeActivity$1(this));
  }

  /** The component manager, built on first use by generatedComponent. */
  @Override
  public final ActivityComponentManager componentManager() {
    generatedComponent();
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager once, guarded by double-checked locking.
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
    // Hilt's activity factory wraps the superclass default so that view models can take injected
    // constructor dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
